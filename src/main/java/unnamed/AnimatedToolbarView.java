/*
 * Base for a row-style view group that holds an action menu view and presenter. It adds helpers to
 * measure and place children along the row, a fade for showing and hiding, and touch and hover
 * handlers that consume every event. animateToVisibility records its animator in currentAnimation
 * through the shared VisibilityListener, whose callbacks later apply the target visibility.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class AnimatedToolbarView extends ViewGroup {
	/**
	 * One listener serves every fade; withAnimation overwrites the animator and the target
	 * visibility it holds.
	 */
	public final VisibilityListener visibilityListener = new VisibilityListener();
	/**
	 * A themed wrapper when the theme attribute resolves to a nonzero resource, otherwise the
	 * given context itself.
	 */
	public final Context popupContext;

	public ActionMenuView actionMenuView;
	public androidx.appcompat.widget.a actionMenuPresenter;

	public PropertyAnimator currentAnimation;

	public int contentHeight;

	public boolean touchHandled;

	public boolean hoverHandled;

	public AnimatedToolbarView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public AnimatedToolbarView(Context context, AttributeSet attributeSet, int defaultStyle) {
		super(context, attributeSet, defaultStyle);

		TypedValue outValue = new TypedValue();
		if (context.getTheme().resolveAttribute(ThemeAttrs.themeAttrId, outValue, true) && outValue.resourceId != 0) {
			this.popupContext = new ContextThemeWrapper(context, outValue.resourceId);
		} else {
			this.popupContext = context;
		}
	}

	/**
	 * Steps a position back by childSpace when afterLayout is true, else forward: 100 and 20 give
	 * 80 or 120.
	 */
	public static int adjustForDirection(int sourcePosition, int childSpace, boolean afterLayout) {
		if (afterLayout) {
			return sourcePosition - childSpace;
		} else {
			return sourcePosition + childSpace;
		}
	}

	public int measureChildWidth(View toolbarView,int spaceAvailable, int heightSpec, int paddingBetween) {
		toolbarView.measure(View.MeasureSpec.makeMeasureSpec(spaceAvailable, View.MeasureSpec.AT_MOST), heightSpec);
		// The remaining space is floored at zero: 200 available, a 150px child and 60px padding
		// give 0 rather than -10.
		return Math.max(0, spaceAvailable - toolbarView.getMeasuredWidth() - paddingBetween);
	}

	public int layoutChild(View toolbarView, int cursorReference, int offsetY, int availableHeight, boolean layoutBackward) {
		int childWidth = toolbarView.getMeasuredWidth();
		// Centers the child vertically in availableHeight below offsetY: offsetY 0, height 56 and
		// a 24px child give a top of 16.
		int childTop = offsetY + (availableHeight - toolbarView.getMeasuredHeight()) / 2;
		if (layoutBackward) {
			toolbarView.layout(cursorReference - childWidth, childTop, cursorReference, childTop + toolbarView.getMeasuredHeight());
		} else {
			toolbarView.layout(cursorReference, childTop, cursorReference + childWidth, childTop + toolbarView.getMeasuredHeight());
		}

		int offset = (layoutBackward ? -childWidth : childWidth);
		return offset;
	}

	public PropertyAnimator animateToVisibility(int visibility,long duration) {
		if (currentAnimation != null) currentAnimation.cancel();
		if (visibility == VISIBLE) {
			// Alpha is reset to zero only when the view is not visible, so a hidden view fades in
			// from transparent.
			if (getVisibility() != VISIBLE) {
				setAlpha(0f);
			}

			PropertyAnimator animator = ViewCompats.animate(this).alpha(1f);
			animator.setDuration(duration);
			// Visibility is not changed here; VisibilityListener applies the target from its
			// callbacks.
			animator.setListener(visibilityListener.withAnimation(animator, visibility));

			return animator;
		} else {
			PropertyAnimator animator = ViewCompats.animate(this).alpha(0f);
			animator.setDuration(duration);
			animator.setListener(visibilityListener.withAnimation(animator, visibility));
			return animator;
		}
	}

	public int getAnimatedVisibility() {
		// While a fade is recorded, this reports its target rather than the current visibility.
		return currentAnimation != null ? visibilityListener.visibility : getVisibility();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);

		// Content height is re-read because its dimension can differ by configuration; a missing
		// value gives 0.
		@SuppressLint("ResourceType") TypedArray toolbarAttributes = getContext().obtainStyledAttributes(null, StyleableAttrs.AnimatedToolbarView, ThemeAttrs.defStyleAttrId, 0);
		setContentHeight(toolbarAttributes.getLayoutDimension(StyleableAttrs.contentHeight, 0));
		toolbarAttributes.recycle();

		if (actionMenuPresenter != null) {
			actionMenuPresenter.F(configuration);
		}
	}

	@Override
	public boolean onHoverEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_HOVER_ENTER) {
			hoverHandled = false;
		}

		// If super does not handle the enter event, later hover events skip it until exit or
		// cancel; returning true consumes every event.
		if (!hoverHandled) {
			final boolean handled = super.onHoverEvent(event);
			if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
				hoverHandled = true;
			}
		}

		if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
			hoverHandled = false;
		}

		return true;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchHandled = false;
		}

		// Same scheme as hover: an unhandled down makes the rest of the gesture bypass super until
		// up or cancel.
		if (!touchHandled) {
			final boolean handled = super.onTouchEvent(event);
			if (action == MotionEvent.ACTION_DOWN && !handled) {
				touchHandled = true;
			}
		}

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchHandled = false;
		}

		return true;
	}

	public void setContentHeight(int contentHeight) {
		this.contentHeight = contentHeight;
		requestLayout();
	}

	public int getContentHeight() {
		return contentHeight;
	}

	@Override
	public void setVisibility(int visibility) {
		// Only a real change cancels the fade; setting the same value leaves a running animation
		// alone.
		if (visibility != getVisibility()) {
			if (currentAnimation != null) {
				currentAnimation.cancel();
			}

			super.setVisibility(visibility);
		}
	}

	public class VisibilityListener implements ViewActionListener {
		public boolean cancelled = false;
		public int visibility;

		public VisibilityListener withAnimation(PropertyAnimator animator, int visibility) {
			currentAnimation = animator;
			this.visibility = visibility;
			return this;
		}

		@Override
		public void onPrimaryClick(View view) {
			// onSecondaryClick checks this flag and then skips applying the stale target.
			cancelled = true;
		}

		@Override
		public void onSecondaryClick(View view) {
			if (cancelled) {
				return;
			}

			currentAnimation = null;
			// Calls the superclass method directly, bypassing the override, which would cancel
			// currentAnimation.
			AnimatedToolbarView.super.setVisibility(visibility);
		}

		@Override
		public void onTertiaryClick(View view) {
			// Makes the view visible and clears the cancelled flag for the next animation.
			AnimatedToolbarView.super.setVisibility(VISIBLE);
			cancelled = false;
		}
	}
}
