/*
 * Lays a child out just below an anchor view, which the subclass picks from the child's
 * CoordinatorLayout dependencies, then shifts the child up by an offset built from offsetRange and
 * a ratio hook. Measurement and layout each look the anchor up again. With no anchor, layout falls
 * back to the base behaviour and measurement declines. Subclasses must supply findAnchorView and
 * may override the height, ratio and overlap hooks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public abstract class AnchoredOffsetBehavior extends OffsetViewBehavior<View> {
  /**
   * Upper bound for the upward shift applied at layout; 0 turns the shift off.
   */
  public int offsetRange;
  /**
   * Scratch rects reused on every layout; anchorRect receives the gravity-placed child bounds, not
   * the anchor's own bounds.
   */
  public final Rect childRect = new Rect();
  public final Rect anchorRect = new Rect();
  /**
   * Gap between the placed child's top, before the shift, and the anchor's bottom; reset to 0 when
   * no anchor is found.
   */
  public int lastOffset = 0;

  public AnchoredOffsetBehavior() {
    super();
  }

  public AnchoredOffsetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    View anchor = findAnchorView(parent.getDependencies(child));
    if (anchor != null) {
      CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      Rect childRect = this.childRect;
      // The available area is the parent width less padding and margins, and a parent-height band
      // that starts at the anchor's bottom.
      childRect.set(
              parent.getPaddingLeft() + params.leftMargin,
              anchor.getBottom() + params.topMargin,
              parent.getWidth() - parent.getPaddingRight() - params.rightMargin,
              parent.getHeight() + anchor.getBottom() - parent.getPaddingBottom() - params.bottomMargin);
      InsetsCompat insets = parent.getLastWindowInsets();
      // Insets are added only horizontally, and only when the parent applies them and the child
      // does not.
      if (insets != null && ViewHelper.getFitsSystemWindows(parent) && !ViewHelper.getFitsSystemWindows(child)) {
        childRect.left += insets.getSystemWindowInsetLeft();
        childRect.right -= insets.getSystemWindowInsetRight();
      }

      Rect anchorRect = this.anchorRect;
      GravityHelper.apply(resolveGravity(params.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), childRect, anchorRect, layoutDirection);
      int offset = this.computeOffset(anchor);
      // Example: anchor bottom 200, top gravity, offsetRange 50 and ratio 1 give an offset of 50,
      // so the child's top is 150 while lastOffset stays 0.
      child.layout(anchorRect.left, anchorRect.top - offset, anchorRect.right, anchorRect.bottom - offset);
      this.lastOffset = anchorRect.top - anchor.getBottom();
    } else {
      super.layoutChild(parent, child, layoutDirection);
      this.lastOffset = 0;
    }

  }

  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
    int childHeight = child.getLayoutParams().height;
    // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; returning false leaves the
    // measuring to the parent.
    if (childHeight != -1 && childHeight != -2) {
      return false;
    } else {
      View anchor = this.findAnchorView(parent.getDependencies(child));
      if (anchor == null) {
        return false;
      } else {
        int availableHeight = View.MeasureSpec.getSize(heightSpec);
        if (availableHeight > 0) {
          if (ViewHelper.getFitsSystemWindows(anchor)) {
            InsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null) {
              availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
            }
          }
        } else {
          // A zero spec size gives no usable height, so the parent's current height is used
          // instead.
          availableHeight = parent.getHeight();
        }

        int size = this.getAnchorHeight(anchor);
        availableHeight += size;
        size = anchor.getMeasuredHeight();
        // Example: 1000 available and an anchor 200 tall give 1200 after the hook; without overlap
        // the child gets 1000, and with overlap it gets 1200 and a -200 translation.
        int height = availableHeight;
        if (this.shouldOverlapAnchor()) {
          child.setTranslationY((float) (-size));
        } else {
          height = availableHeight - size;
        }

        // EXACTLY for MATCH_PARENT, AT_MOST for WRAP_CONTENT.
        size = 1073741824;
        if (childHeight != -1) {
          size = -2147483648;
        }

        parent.onMeasureChild(child, widthSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, size), heightUsed);
        return true;
      }
    }
  }

  public abstract View findAnchorView(List<View> dependencies);

  /**
   * Hook added to the available height during measurement; the anchor's measured height is taken
   * off separately unless the child overlaps, so an override changes the child's height.
   */
  public int getAnchorHeight(View anchor) {
    return anchor.getMeasuredHeight();
  }

  public final int getLastOffset() {
    return this.lastOffset;
  }

  public final int getOffsetRange() {
    return this.offsetRange;
  }

  /**
   * Scales offsetRange in computeOffset; the default 1 uses the full range.
   */
  public float getOverlapRatio(View anchor) {
    return 1.0F;
  }

  public boolean shouldOverlapAnchor() {
    return false;
  }

  public final void setOffsetRange(int offsetRange) {
    this.offsetRange = offsetRange;
  }

  // Offset scaled by the overlap ratio and clamped to [0, offsetRange]
  public final int computeOffset(View anchor) {
    // Example: ratio 0.5 with range 40 gives 20; ratio 2 gives 80, which is clamped to 40.
    return this.offsetRange == 0 ? 0 : Numbers.clamp((int) (this.getOverlapRatio(anchor) * (float) this.offsetRange), 0, this.offsetRange);
  }

  public static int resolveGravity(int gravity) {
    // A zero gravity is replaced by a fixed default before placement.
    return gravity == 0 ? 8388659 : gravity;
  }
}
