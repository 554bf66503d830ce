/*
 * Keeps a view's background tint in step with its background. It tracks two tints: one derived
 * from the background resource through TintManager, and a tint list and mode set directly on this
 * helper. loadFromAttributes reads the background, tint and tint mode attributes, and the
 * onSetBackground methods reset the derived tint whenever the background changes. Each change ends
 * in applySupportBackgroundTint. That method tints the current drawable with the tint the view
 * reports first, then the directly set tint, then the derived one.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {

    public final View view;

    /**
     * Tint derived from the background resource; null when TintManager has no list for it or the
     * background was set as a drawable.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Reused by applyTintFromView so that each apply does not allocate a new TintInfo.
     */
    public TintInfo tmpInfo;

    /**
     * Holds the tint list and mode set through the setters. Once created it is never reset to
     * null, so it keeps taking precedence over internalBackgroundTint in
     * applySupportBackgroundTint.
     */
    public TintInfo backgroundTint;

    /**
     * -1 means no known background resource id.
     */
    public int resourceId = -1;
    public final TintManager tintManager;


    public BackgroundTintHelper(View view) {
        this.view = view;
        tintManager = TintManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        StyledAttributes a = StyledAttributes.obtainStyledAttributes(
                context, attrs, StyleableAttrs.VIEW_ATTRS, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),
                StyleableAttrs.VIEW_ATTRS, attrs, a.getWrappedTypedArray(), defStyleAttr, 0);

        try {
            if (a.hasValue(StyleableAttrs.BACKGROUND)) {
                // -1 is the fallback when the attribute holds no reference. The derived tint is
                // only set when TintManager returns a list for the id.
                resourceId = a.getResourceId(StyleableAttrs.BACKGROUND, -1);
                ColorStateList tintList = tintManager.getTintList(view.getContext(), resourceId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }

            if (a.hasValue(StyleableAttrs.BACKGROUND_TINT)) {
                ViewCompat.setBackgroundTintList(view,
                        a.getColorStateList(StyleableAttrs.BACKGROUND_TINT));
            }

            if (a.hasValue(StyleableAttrs.BACKGROUND_TINT_MODE)) {
                ViewCompat.setBackgroundTintMode(view,
                        ModeCompat.parseTintMode(a.getInt(StyleableAttrs.BACKGROUND_TINT_MODE, -1),
                                null));
            }
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            a.recycle();
        }
    }

    public void onSetBackgroundResource(int resId) {
        resourceId = resId;
        setInternalBackgroundTint(tintManager != null
                ? tintManager.getTintList(view.getContext(), resId)
                : null);
        applySupportBackgroundTint();
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable carries no resource id, so the derived tint is dropped.
        resourceId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (internalBackgroundTint == null) {
                internalBackgroundTint = new TintInfo();
            }
            internalBackgroundTint.tintList = tintList;
            internalBackgroundTint.hasTintList = true;
        } else {
            // A null list clears the derived tint entirely rather than keeping an empty TintInfo.
            internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public void setBackgroundTintList(ColorStateList tint) {
        if (backgroundTint == null) {
            backgroundTint = new TintInfo();
        }
        backgroundTint.tintList = tint;
        backgroundTint.hasTintList = true;

        applySupportBackgroundTint();
    }

    public ColorStateList getBackgroundTintList() {
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTint == null) {
            backgroundTint = new TintInfo();
        }
        backgroundTint.tintMode = tintMode;
        backgroundTint.hasTintMode = true;

        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            // Only when a derived tint exists does the view's own tint get a chance. If the view
            // reports a tint list or mode, that is applied and nothing else runs.
            if (hasInternalBackgroundTint()) {
                if (applyTintFromView(background)) {
                    // If we've set the tint, return early
                    return;
                }
            }

            // Otherwise the directly set tint wins over the derived one; with neither, the
            // drawable is left untouched.
            if (backgroundTint != null) {
                TintManager.applyTintToDrawable(background, backgroundTint,
                        view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                TintManager.applyTintToDrawable(background, internalBackgroundTint,
                        view.getDrawableState());
            }

        }
    }

    public final boolean hasInternalBackgroundTint() {
        return internalBackgroundTint != null;
    }

    /**
     * Copies the tint list and mode the view reports through ViewCompat into tmpInfo. It applies
     * them and returns true only if at least one is non-null.
     */
    public final boolean applyTintFromView(Drawable background) {
        if (tmpInfo == null) {
            tmpInfo = new TintInfo();
        }
        final TintInfo info = tmpInfo;
        // Cleared first so values from an earlier call do not carry into this one.
        info.clear();

        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        if (info.hasTintList || info.hasTintMode) {
            TintManager.applyTintToDrawable(background, info, view.getDrawableState());
            return true;
        }

        return false;
    }
}
