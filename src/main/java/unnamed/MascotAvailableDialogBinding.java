/*
 * Holds typed references to the two LinearLayout button rows of the
 * user_guide_mascot_available_dialog layout. inflate creates the view tree and hands it to bind,
 * which looks up both rows and builds the binding, or throws when either row is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding of the "mascot available" dialog: its two button rows.
 */
public final class MascotAvailableDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout button1Layout;

  public final LinearLayout button2Layout;

  public MascotAvailableDialogBinding(
      LinearLayout rootView,
      LinearLayout button1,
      LinearLayout button2) {
    this.rootView = rootView;
    this.button1Layout = button1;
    this.button2Layout = button2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MascotAvailableDialogBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_guide_mascot_available_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MascotAvailableDialogBinding bind(View rootView) {
    int id;
    // id holds the id most recently looked up, so after a break it names the missing view in the
    // exception message.
    missingId: {
      id = R.id.button1;
      LinearLayout button1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      LinearLayout button2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new MascotAvailableDialogBinding((LinearLayout) rootView, button1, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
