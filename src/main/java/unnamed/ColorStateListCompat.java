/*
 * Thin helpers that resolve a ColorStateList through ContextCompat and a Drawable through the
 * shared DrawableManager instance. The RestrictedAPI lint check is suppressed for the whole class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ColorStateListCompat {

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int res) {
        return DrawableManager.get().getDrawable(context, res);
    }

}
