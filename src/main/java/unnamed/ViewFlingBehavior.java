/*
 * Lets the user drag a view vertically inside a CoordinatorLayout by changing its offset, then
 * flings it with an OverScroller on release. The interception method k decides when a gesture
 * becomes a drag. D moves the offset by each finger delta and starts the fling on lift, and
 * FlingRunnable steps the scroller once per animation frame. Both handlers share activePointerId,
 * lastTouchY, dragging and the VelocityTracker, so D ignores moves until k records a pointer on a
 * down event.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewFlingBehavior<V extends View> extends OffsetBehavior<V> {
    public int activePointerId;
    public boolean dragging;
    public Runnable pendingFling;
    public OverScroller scroller;
    public int lastTouchY;
    public VelocityTracker velocityTracker;
    /**
     * -1 marks the slop as not yet read; k fills it from ViewConfiguration on first use.
     */
    public int touchSlop;

    public ViewFlingBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public ViewFlingBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * Returning false means no drag ever starts, since k requires this on the down event.
     */
    public boolean canDragView(V view) {
        return false;
    }

    public int getViewHeight(V v) {
        return v.getHeight();
    }

    public int getMinScrollOffset(V v) {
        return -v.getHeight();
    }

    public int getScrollOffset() {
        return getCurrentOffset();
    }

    /**
     * A positive delta moves the offset toward negative: at offset 0, a delta of 15 targets -15.
     */
    public final int scrollBy(CoordinatorLayout parent, V v, int delta, int minScrollOffset, int maxScrollOffset) {
        int currOffset = getScrollOffset();
        return scrollToClamped(parent, v, currOffset - delta, minScrollOffset, maxScrollOffset);
    }

    public int scrollUnbounded(CoordinatorLayout parent, V v, int offset) {
        return scrollToClamped(parent, v, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public int scrollToClamped(CoordinatorLayout parent, V v, int offset, int minScrollOffset, int maxScrollOffset) {
        int currOffset = getCurrentOffset();
        // A zero minimum, or a current offset already outside the range, blocks the move and
        // reports 0 consumed.
        if (minScrollOffset == 0 || currOffset < minScrollOffset || currOffset > maxScrollOffset) {
            return 0;
        }
        int newOffset = MathUtils.clamp(offset, minScrollOffset, maxScrollOffset);
        if (currOffset == newOffset) {
            return 0;
        }
        setCurrentOffset(newOffset);
        // Returns the distance actually moved: from -10 toward -50 with a minimum of -40, the
        // offset stops at -40 and 30 is returned.
        return currOffset - newOffset;
    }

    // Decides whether a touch sequence starts dragging the view.
    @Override
    public boolean k(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Action 2 is MotionEvent.ACTION_MOVE; once dragging, moving more than touchSlop from
        // lastTouchY returns true to intercept the gesture.
        if (ev.getActionMasked() == 2 && this.dragging) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int pointerIndex = ev.findPointerIndex(i);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(pointerIndex);
            int yDiff = Math.abs(y - this.lastTouchY);
            if (yDiff > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN: dragging starts only if canDragView allows it and parent.B
        // returns true for child and the touch point.
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y2 = (int) ev.getY();
            this.dragging = canDragView(child) && parent.B(child, x, y2);
            if (this.dragging) {
                this.lastTouchY = y2;
                this.activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                OverScroller overScroller = this.scroller;
                // Touching down during a fling stops it and intercepts at once, so the finger
                // catches the moving view.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Each event that reaches here is fed to the tracker, so the release velocity covers the
        // whole gesture.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    // Handles dragging and flinging of the view.
    @Override
    public boolean D(CoordinatorLayout parent, V child, MotionEvent ev) {
        int activePointerIndex;
        int i = 0;
        int i2 = 1;
        switch (ev.getActionMasked()) {
            // Action 1 is ACTION_UP: velocity in pixels per second drives a fling between minus
            // the view height and 0, and i marks the event consumed even though dragging is
            // cleared.
            case 1:
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    fling(parent, child, -getViewHeight(child), 0, yvel);
                    i = 1;
                }
                this.dragging = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // Action 2 is ACTION_MOVE: a finger moving up gives a positive dy, which scrollBy
            // turns into a more negative offset.
            case 2:
                activePointerIndex = ev.findPointerIndex(this.activePointerId);
                // An untracked pointer, such as -1 when k never started a drag, leaves this event
                // unhandled.
                if (activePointerIndex == -1) {
                    return false;
                }
                int y = (int) ev.getY(activePointerIndex);
                int dy = this.lastTouchY - y;
                this.lastTouchY = y;
                scrollBy(parent, child, dy, getMinScrollOffset(child), 0);
                break;
            case 3:
                this.dragging = false;
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            // Action 6 is ACTION_POINTER_UP: tracking moves to index 1 if index 0 was lifted, else
            // to index 0, and adding 0.5 rounds y to the nearest pixel.
            case 6:
                int actionIndex = ev.getActionIndex();
                if (actionIndex != 0) {
                    i2 = 0;
                }
                this.activePointerId = ev.getPointerId(i2);
                this.lastTouchY = (int) (ev.getY(i2) + 0.5f);
                break;
        }
        VelocityTracker velocityTracker4 = this.velocityTracker;
        if (velocityTracker4 != null) {
            velocityTracker4.addMovement(ev);
        }
        return this.dragging || i != 0;
    }

    public final boolean fling(CoordinatorLayout parent, V layout, int minOffset, int maxOffset, float velocity) {
        // A fling still posted is removed first, so the new fling replaces it.
        if (this.pendingFling != null) {
            layout.removeCallbacks(this.pendingFling);
            this.pendingFling = null;
        }
        if (this.scroller == null) {
            this.scroller = new OverScroller(layout.getContext());
        }
        // Only y moves: it starts at the current offset with the rounded velocity and is bounded
        // by minOffset and maxOffset.
        this.scroller.fling(0, getCurrentOffset(), 0, Math.round(velocity), 0, 0, minOffset, maxOffset);
        // If the scroller has nothing to animate, the finish hook runs at once and false is
        // returned.
        if (this.scroller.computeScrollOffset()) {
            this.pendingFling = new FlingRunnable(parent, layout);
            ViewCompats.postOnAnimation(layout, this.pendingFling);
            return true;
        }
        onFlingFinished(parent, layout);
        return false;
    }

    /**
     * Hook for subclasses, called when a fling ends or has nothing to animate.
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    public class FlingRunnable implements Runnable {
        public final V view;
        public final CoordinatorLayout parent;

        public FlingRunnable(CoordinatorLayout parent, V layout) {
            this.parent = parent;
            this.view = layout;
        }

        @Override
        public void run() {
            if (this.view != null && ViewFlingBehavior.this.scroller != null) {
                if (ViewFlingBehavior.this.scroller.computeScrollOffset()) {
                    // Each frame sets the offset to the scroller's y without extra clamping, since
                    // the fling was given its bounds, then reposts itself.
                    ViewFlingBehavior.this.scrollUnbounded(this.parent, this.view, ViewFlingBehavior.this.scroller.getCurrY());
                    ViewCompats.postOnAnimation(this.view, this);
                    return;
                }
                ViewFlingBehavior.this.onFlingFinished(this.parent, this.view);
            }
        }
    }

    public final void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }
}
