/*
 * Applies the base offsets to outRect in place, then passes it to RectUtils.copy as both
 * arguments.
 */
package unnamed;

import android.graphics.Rect;

public class RectInsetHelper extends RectOffsetBase {

    @Override
    public void computeInsets(Rect outRect) {
        applyOffsets(outRect);
        RectUtils.copy(outRect, outRect);
    }
}
