/*
 * Binds the native_ad_adopted layout, whose root is a NativeAdView, to twelve typed child views
 * for a native ad. The children are the price, the star rating, the advertiser, the body, the
 * call-to-action button, a divider, the headline, the media view, the icon, a no-thanks button,
 * the store, and the row holding store and advertiser. inflate creates the tree detached and adds
 * it to the parent only on request, then calls bind. bind looks up the children one at a time. The
 * first one it cannot find ends the lookup, and its resource name is reported in a
 * NullPointerException. Every one of these IDs must therefore stay in the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velbetra.drinkwater.R;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView mainImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final TextView store;

  @NonNull
  public final LinearLayout storeAndAdvertiser;

  public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adPrice,
      @NonNull RatingBar rating, @NonNull TextView advertiser, @NonNull TextView body,
      @NonNull Button callToAction, @NonNull TextView divider, @NonNull TextView headline,
      @NonNull MediaView mainImage, @NonNull ImageView icon, @NonNull Button noThanks,
      @NonNull TextView store, @NonNull LinearLayout storeAndAdvertiser) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.rating = rating;
    this.advertiser = advertiser;
    this.body = body;
    this.callToAction = callToAction;
    this.divider = divider;
    this.headline = headline;
    this.mainImage = mainImage;
    this.icon = icon;
    this.noThanks = noThanks;
    this.store = store;
    this.storeAndAdvertiser = storeAndAdvertiser;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.native_ad_adopted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      // The star rating is the RatingBar with ID ad_stars, and the main image is a MediaView, not
      // an ImageView, so the layout must use those exact view types.
      id = R.id.ad_stars;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.callToAction;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.native_ad_main_image;
      MediaView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.native_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.noThanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.store_and_advertiser;
      LinearLayout storeAndAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (storeAndAdvertiser == null) {
        break missingId;
      }

      // Reached only once all twelve children exist; a root that is not a NativeAdView throws
      // ClassCastException at this cast.
      return new NativeAdBinding((NativeAdView) rootView, adPrice, rating, advertiser, body,
          callToAction, divider, headline, mainImage, icon, noThanks, store, storeAndAdvertiser);
    }
    // getResourceName turns the numeric ID into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
