/*
 * Binds the screen shown before an ad. inflate builds the view tree and bind looks up its five
 * required children by id, keeping them in final fields. A missing child raises a
 * NullPointerException naming its id, and the root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

public final class PreAdsScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout adsTemporaryShowtime;

  public final TextView callToAction;

  public final ImageView imageView;

  public final ImageView preAdsImage;

  public final TextView timerView;

  public PreAdsScreenBinding(ConstraintLayout rootView,
      LinearLayout adsTemporaryShowtime, TextView callToAction,
      ImageView imageView, ImageView preAdsImage, TextView timerView) {
    this.root = rootView;
    this.adsTemporaryShowtime = adsTemporaryShowtime;
    this.callToAction = callToAction;
    this.imageView = imageView;
    this.preAdsImage = preAdsImage;
    this.timerView = timerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PreAdsScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the view is left unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  public static PreAdsScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pre_ads_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreAdsScreenBinding bind(View rootView) {
    int id;
    // Stops at the first child not found. id keeps that child's value for the error below.
    missingId: {
      id = R.id.adsTemporaryShowtime;
      LinearLayout adsTemporaryShowtime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsTemporaryShowtime == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      TextView callToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.preAdsImage;
      ImageView preAdsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preAdsImage == null) {
        break missingId;
      }

      id = R.id.timerView;
      TextView timerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new PreAdsScreenBinding((ConstraintLayout) rootView, adsTemporaryShowtime,
          callToAction, imageView, preAdsImage, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
