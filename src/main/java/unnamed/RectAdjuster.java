/*
 * Loads the offset into the given Rect and then transforms it in place through RectUtils.
 */
package unnamed;

import android.graphics.Rect;

public class RectAdjuster extends RectOffsetBase {
	@Override
	public void adjustRect(Rect rect) {
		loadRect(rect);
		RectUtils.transform(rect, rect);
	}
}
