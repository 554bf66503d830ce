/*
 * Static helpers that set and read an ImageView's image tint list and tint mode. Each outer method
 * forwards to the nested ImageTintApi, which calls the matching ImageView method directly with no
 * checks or conversion.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageViewTint {
    /**
     * Calls the ImageView image-tint methods that the platform added in API level 21.
     */
    public static class ImageTintApi {
        public static void setImageTintList(ImageView view, ColorStateList tintList) {
            view.setImageTintList(tintList);
        }

        public static void setImageTintMode(ImageView view, PorterDuff.Mode tintMode) {
            view.setImageTintMode(tintMode);
        }

        public static ColorStateList getImageTintList(ImageView view) {
            return view.getImageTintList();
        }

        public static PorterDuff.Mode getImageTintMode(ImageView view) {
            return view.getImageTintMode();
        }
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        ImageTintApi.setImageTintList(view, tintList);
    }

    public static ColorStateList getImageTintList(ImageView view) {
        return ImageTintApi.getImageTintList(view);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode tintMode) {
        ImageTintApi.setImageTintMode(view, tintMode);
    }

    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return ImageTintApi.getImageTintMode(view);
    }
}
