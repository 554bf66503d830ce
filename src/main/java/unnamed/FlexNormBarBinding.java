/*
 * View binding for the flex-norm bar layout. inflate builds the layout, attaches it if asked, and
 * passes it to bind. bind looks up each required child by ID and wraps them, together with the
 * root, in a holder of final fields. A missing child aborts with an exception that names its
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

public final class FlexNormBarBinding implements ViewBinding {

  public final LinearLayout root;
  /**
   * Same object as root, because bind passes the root view for both.
   */
  public final LinearLayout layout;

  public final ImageView imagePoring;

  public final View progressBar;

  public final TextView dateText;

  public FlexNormBarBinding(LinearLayout root, LinearLayout layout, ImageView imagePoring, View progressBar, TextView dateText) {
    this.root = root;
    this.layout = layout;
    this.imagePoring = imagePoring;
    this.progressBar = progressBar;
    this.dateText = dateText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FlexNormBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding it by hand keeps the returned view as the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_flex_norm_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlexNormBarBinding bind(View rootView) {

    int id;
    // id always holds the last ID looked up, so breaking out of the block reports exactly the
    // child that was missing.
    missingId: {
      // The inflated root must be a LinearLayout, or this cast throws before any lookup.
      LinearLayout layout = (LinearLayout) rootView;
      id = R.id.image_poring;
      ImageView imagePoring = ViewBindings.findChildViewById(rootView, id);
      if (imagePoring == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new FlexNormBarBinding((LinearLayout) rootView, layout, imagePoring, progressBar,
          dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
