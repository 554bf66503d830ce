/*
 * Keeps check-mark tint settings for one CheckedTextView and applies them to its check-mark
 * drawable. loadAttributes runs with the view's XML attributes to choose the check-mark drawable
 * and any tint. The tint setters store a value, mark it as set and reapply at once.
 * applyCheckMarkTint wraps the current drawable, calls mutate() on it, tints it and puts it back
 * on the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class CheckedTextViewHelper {
    public final CheckedTextView checkedTextView;

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * The has-flags record that a value was set, so an explicit null tint list still counts and is
     * applied.
     */
    public boolean hasTintList;
    public boolean hasTintMode;
    /**
     * Flips on each applyTintOnce call; see there.
     */
    public boolean tintPending;

    public CheckedTextViewHelper(CheckedTextView view) {
        tintList = null;
        tintMode = null;
        hasTintList = false;
        hasTintMode = false;
        checkedTextView = view;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = checkedTextView.getContext();
        int[] attrsArray = StyleableAttrs.checkedTextView;

        // Must be recycled after use; the finally below does it even when a lookup throws.
        StyledAttributes styledAttrs = StyledAttributes.obtain(
                context, attrs, attrsArray, defStyleAttr, 0);
        zj1.l0(
                checkedTextView,
                checkedTextView.getContext(),
                attrsArray,
                attrs,
                styledAttrs.getTypedArray(),
                defStyleAttr,
                0);
        try {
            boolean checkMarkSet = false;
            // The compat check mark wins when it resolves. checkMark is read only when the compat
            // one was absent, had id 0, or was not found.
            if (styledAttrs.hasValue(StyleableAttrs.checkMarkCompat)) {
                int id = styledAttrs.getResourceId(StyleableAttrs.checkMarkCompat, 0);
                if (id != 0) {
                    try {
                        checkedTextView.setCheckMarkDrawable(
                                ColorStateListCompat.getDrawable(checkedTextView.getContext(), id));
                        checkMarkSet = true;
                    } catch (Resources.NotFoundException ignore) {
                        // Falls back to the other check mark attribute below.
                    }
                }
            }
            if (!checkMarkSet && styledAttrs.hasValue(StyleableAttrs.checkMark)) {
                int id = styledAttrs.getResourceId(StyleableAttrs.checkMark, 0);
                if (id != 0) {
                    checkedTextView.setCheckMarkDrawable(
                            ColorStateListCompat.getDrawable(checkedTextView.getContext(), id));
                }
            }
            // Tint goes through CheckMarkSupport rather than straight into these fields.
            if (styledAttrs.hasValue(StyleableAttrs.checkMarkTint)) {
                CheckMarkSupport.setCheckMarkTintList(
                        checkedTextView,
                        styledAttrs.getColorStateList(StyleableAttrs.checkMarkTint));
            }
            if (styledAttrs.hasValue(StyleableAttrs.checkMarkTintMode)) {
                CheckMarkSupport.setCheckMarkTintMode(
                        checkedTextView,
                        ModeCompat.parseTintMode(styledAttrs.getInt(StyleableAttrs.checkMarkTintMode, -1), null));
            }
        } finally {
            styledAttrs.recycle();
        }
    }

    public void setCheckMarkTintList(ColorStateList tintList) {
        this.tintList = tintList;
        hasTintList = true;
        applyCheckMarkTint();
    }

    public void setCheckMarkTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        hasTintMode = true;
        applyCheckMarkTint();
    }

    public ColorStateList getCheckMarkTintList() {
        return tintList;
    }

    public PorterDuff.Mode getCheckMarkTintMode() {
        return tintMode;
    }

    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = CheckMarkSupport.getCheckMarkDrawable(checkedTextView);
        // Without a drawable, or with neither tint set, the check mark is left as it is.
        if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
            checkMarkDrawable = DrawableTint.wrap(checkMarkDrawable).mutate();

            if (hasTintList) {
                DrawableTint.setTintList(checkMarkDrawable, tintList);
            }

            if (hasTintMode) {
                DrawableTint.setTintMode(checkMarkDrawable, tintMode);
            }

            // A stateful drawable gets the view's current state now, so it shows the right color
            // before the next state change.
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    /**
     * Applies tint on every other call: calls one, two and three apply, skip, apply, because a
     * skipped call only resets tintPending.
     */
    public void applyTintOnce() {
        if (tintPending) {
            tintPending = false;
        } else {
            tintPending = true;
            applyCheckMarkTint();
        }
    }
}
