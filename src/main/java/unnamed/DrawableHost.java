/*
 * Contract for a target that reports its visibility and accepts icon bounds and a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    boolean isVisible();

    void setBounds(int left, int top, int right, int bottom);

    void setIcon(Drawable drawable);
}
