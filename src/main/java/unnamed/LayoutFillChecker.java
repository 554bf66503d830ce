/*
 * Checks the children of a LinearLayoutManager in two ways: whether their extents along the layout
 * axis, margins included, meet end to start with no gap or overlap, and whether any child tree has
 * a LayoutTransition that is changing layout. isAnimationBlocked combines the two and reports
 * running animations only when the children are not contiguous or there is at most one child.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class LayoutFillChecker {

    /**
     * Used for children whose layout params are not MarginLayoutParams, so such children are
     * measured with zero margins.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGIN_PARAMS =
            new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

    static {
        DEFAULT_MARGIN_PARAMS.setMargins(0, 0, 0, 0);
    }

    public LinearLayoutManager layoutManager;

    public LayoutFillChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Recurses depth-first through nested ViewGroups and stops at the first LayoutTransition that
     * is changing layout. A plain View returns false.
     */
    public static boolean hasAnimatingChild(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition transition = viewGroup.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasAnimatingChild((viewGroup.getChildAt(i)))) return true;
            }
        }
        return false;
    }

    public final boolean isContiguous() {
        int itemCount = layoutManager.getChildCount();
        if (itemCount == 0) return true;
        boolean isHorizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] items = new int[itemCount][2];
        for (int i = 0; i < itemCount; i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            ViewGroup.MarginLayoutParams margins =
                    (lp instanceof ViewGroup.MarginLayoutParams)
                            ? (ViewGroup.MarginLayoutParams) lp
                            : DEFAULT_MARGIN_PARAMS;
            // Each row holds the start and end along the axis, margins included. For example, a
            // vertical child with top 100, bottom 200 and margins of 10 gives [90, 210].
            items[i][0] = isHorizontal ? view.getLeft() - margins.leftMargin : view.getTop() - margins.topMargin;
            items[i][1] = isHorizontal ? view.getRight() + margins.rightMargin : view.getBottom() + margins.bottomMargin;
        }
        Arrays.sort(items, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                return lhs[0] - rhs[0];
            }
        });

        // After sorting by start, each end must equal the next start exactly. [0,50] followed by
        // [50,120] passes, while [0,50] followed by [60,120] returns false.
        for (int i = 1; i < itemCount; i++) {
            int[] prevItem = items[i - 1];
            int[] nextItem = items[i];
            if (prevItem[1] != nextItem[0]) return false;
        }

        int startPoint = items[0][0];
        int endPoint = items[0][1];
        int minStartPoint = startPoint;
        int totalSpace = endPoint - startPoint;

        for (int i = 0; i < itemCount; i++) {
            endPoint = Math.max(endPoint, items[i][1]);
        }

        // totalSpace is the first sorted item's own extent and endPoint is the largest end. For
        // [0,50],[50,120] this gives a start of 0 and an end of 120, which is at least 50, so the
        // result is true. A first item that starts above 0 returns false.
        return minStartPoint <= 0 && (endPoint >= totalSpace);
    }


    public final boolean hasAnimatingChildren() {
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (hasAnimatingChild(child)) return true;
        }
        return false;
    }

    public boolean isAnimationBlocked() {
        if (!isContiguous() || layoutManager.getChildCount() <= 1) {
            return hasAnimatingChildren();
        } else {
            return false;
        }
    }
}
