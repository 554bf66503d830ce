/*
 * Binds the banner_rewarded_video layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then hands the root to bind. bind looks
 * up each of the five required children by ID, in a fixed order, and the first one it cannot find
 * stops the lookup. That child's resource name is then reported in a NullPointerException. The
 * layout and this class must therefore keep the same IDs, and the layout's root must be a
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

public final class BannerRewardedVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView disableText;

  @NonNull
  public final ImageView rewardLeftImage;

  @NonNull
  public final ImageView rewardRightImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView showText;

  public BannerRewardedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disableText, @NonNull ImageView rewardLeftImage,
      @NonNull ImageView rewardRightImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView showText) {
    this.rootView = rootView;
    this.disableText = disableText;
    this.rewardLeftImage = rewardLeftImage;
    this.rewardRightImage = rewardRightImage;
    this.linearLayout = linearLayout;
    this.showText = showText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params while leaving the add to the next
    // step; a true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.banner_rewarded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRewardedVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break the id still names the child that
    // was not found, which the message below reports.
    missingId: {
      id = R.id.disableTextView;
      TextView disableText = ViewBindings.findChildViewById(rootView, id);
      if (disableText == null) {
        break missingId;
      }

      id = R.id.imageViewRewardLeft;
      ImageView rewardLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardLeftImage == null) {
        break missingId;
      }

      id = R.id.imageViewRewardRight;
      ImageView rewardRightImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardRightImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.showTextView;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // Reached only when all five children exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new BannerRewardedVideoBinding((ConstraintLayout) rootView, disableText,
          rewardLeftImage, rewardRightImage, linearLayout, showText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
