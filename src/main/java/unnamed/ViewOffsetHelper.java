/*
 * Keeps a view shifted by requested top and left offsets from a captured layout position. Call
 * captureLayoutOffsets after each layout pass. The setters then store a new offset, and
 * applyOffsets moves the view by the difference between its current shift and the requested one.
 */
package unnamed;

import android.view.View;

/**
 * Moves a {@link View} to absolute top and left offsets measured from its
 * captured layout position.
 */
public class ViewOffsetHelper {

    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Now offset us to correct the layout top/bottom
        int sign = view.getTop() - layoutTop;
        // Moves only by the remaining difference: with layoutTop 100, current top 110 and
        // topOffset 25, sign is 10 and the view moves 15 down to 125.
        int offset = topOffset - sign;
        view.offsetTopAndBottom(offset);

        sign = view.getLeft() - layoutLeft;
        offset = leftOffset - sign;
        view.offsetLeftAndRight(offset);
    }

    public void captureLayoutOffsets() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalOffsetEnabled && leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (verticalOffsetEnabled && topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return topOffset;
    }
}
