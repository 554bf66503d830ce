/*
 * A horizontal strip at the end of a TextInputLayout, holding a checkable end icon followed by a
 * suffix text view. The constructor styles both from the given attributes, icon first, then adds
 * them as children. The strip shows when the icon is visible or a non-empty suffix is not hidden.
 * Every visibility change goes through updateVisibility, which also calls inputLayout.q0(). The
 * suffix padding is recomputed after each measure and whenever the icon's visibility changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

@SuppressLint("ViewConstructor")
public class EndIconLayout extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final TextView suffixTextView;
    /**
     * Null whenever the suffix is empty, which is what updateVisibility checks.
     */
    public CharSequence suffixText;

    public final CheckableImageButton endIconView;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Remembered so that setEndIconOnClickListener can pass it along when the click listener
     * changes.
     */
    public OnLongClickListener iconLongClickListener;

    /**
     * When true, the suffix stays hidden even if it has text.
     */
    public boolean suffixHidden;

    public EndIconLayout(TextInputLayout textInputLayout, StyledAttributes a) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // Starts GONE; updateVisibility shows it once the icon or suffix has content.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Inflated without attaching so it can be styled before addView places it in front of the
        // suffix.
        endIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(LayoutIds.END_ICON, this, false);
        suffixTextView = new SuffixTextView(getContext());

        // Setup style
        initEndIcon(a);
        // The icon is set up before the suffix because setSuffixText ends in updateVisibility,
        // which reads the icon's visibility.
        initSuffixText(a);

        addView(endIconView);
        addView(suffixTextView);
    }

    public final void initSuffixText(StyledAttributes a) {
        suffixTextView.setVisibility(View.GONE);
        suffixTextView.setId(ViewIds.SUFFIX_TEXT);
        suffixTextView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewCompat.setAccessibilityLiveRegion(
                suffixTextView, View.ACCESSIBILITY_LIVE_REGION_POLITE);
        // The appearance is applied before the explicit color, so a suffixTextColor attribute
        // overrides the color from the appearance.
        setSuffixTextAppearance(a.getResourceId(TextInputAttrs.suffixTextAppearance, 0));
        if (a.hasValue(TextInputAttrs.suffixTextColor)) {
            setSuffixTextColor(a.getColorStateList(TextInputAttrs.suffixTextColor));
        }
        setSuffixText(a.getText(TextInputAttrs.suffixText));
    }

    public final void initEndIcon(StyledAttributes a) {
        // In right-to-left layouts the icon's start margin is cleared.
        if (ContextUtils.isRtl(getContext())) {
            MarginUtils.setMarginStart((MarginLayoutParams) endIconView.getLayoutParams(), 0);
        }
        setEndIconOnClickListener(null);
        setEndIconOnLongClickListener(null);

        // Tint list and mode are read before the drawable, so setEndIconDrawable applies them to
        // it.
        if (a.hasValue(TextInputAttrs.endIconTint)) {
            this.iconTintList = ContextUtils.getColorStateList(getContext(), a, TextInputAttrs.endIconTint);
        }
        if (a.hasValue(TextInputAttrs.endIconTintMode)) {
            this.iconTintMode =
                    TintModeUtils.parseTintMode(
                            a.getInt(TextInputAttrs.endIconTintMode, -1), null);
        }
        // Content description and checkability are read only when a drawable is given; checkable
        // defaults to true.
        if (a.hasValue(TextInputAttrs.endIconDrawable)) {
            setEndIconDrawable(a.getDrawable(TextInputAttrs.endIconDrawable));
            if (a.hasValue(TextInputAttrs.endIconContentDescription)) {
                setEndIconContentDescription(a.getText(TextInputAttrs.endIconContentDescription));
            }
            setEndIconCheckable(a.getBoolean(TextInputAttrs.endIconCheckable, true));
        }
    }

    public void setSuffixHidden(boolean hidden) {
        this.suffixHidden = hidden;
        updateVisibility();
    }

    public CharSequence getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(CharSequence suffixText) {
        // Example: an empty string stores null, so the suffix is hidden, while the view still
        // receives the raw text.
        this.suffixText = TextUtils.isEmpty(suffixText) ? null : suffixText;
        suffixTextView.setText(suffixText);
        updateVisibility();
    }

    public TextView getSuffixTextView() {
        return suffixTextView;
    }

    public CharSequence getEndIconContentDescription() {
        return endIconView.getContentDescription();
    }

    public void setEndIconContentDescription(CharSequence contentDescription) {
        // Compared by reference, so an equal but distinct text is still set.
        if (getEndIconContentDescription() != contentDescription) {
            endIconView.setContentDescription(contentDescription);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The padding follows the input layout's current padding, so it is refreshed after every
        // measure.
        updateSuffixPadding();
    }

    public Drawable getEndIconDrawable() {
        return endIconView.getDrawable();
    }

    public void setEndIconDrawable(Drawable endIconDrawable) {
        endIconView.setImageDrawable(endIconDrawable);
        // A new drawable gets the stored tint and mode and makes the icon visible. Null hides the
        // icon and clears its listeners and content description.
        if (endIconDrawable != null) {
            EndIconUtils.applyIconTintAndMode(inputLayout, endIconView, iconTintList,
                    iconTintMode);
            setEndIconVisible(true);
            applyIconTint();
        } else {
            setEndIconVisible(false);
            setEndIconOnClickListener(null);
            setEndIconOnLongClickListener(null);
            setEndIconContentDescription(null);
        }
    }

    public boolean isEndIconVisible() {
        return endIconView.getVisibility() == View.VISIBLE;
    }

    public void setEndIconVisible(boolean visible) {
        // Acts only on a real change, then refreshes the suffix padding and the overall
        // visibility.
        if (isEndIconVisible() != visible) {
            endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updateSuffixPadding();
            updateVisibility();
        }
    }

    public void applyIconTint() {
        EndIconUtils.applyIconTint(inputLayout, endIconView, iconTintList);
    }

    public void applyAccessibilityInfo(
            AccessibilityInfoCompat info) {
        // With a visible suffix, the info is marked as labelling it and ordered after it;
        // otherwise it is ordered after the icon.
        if (suffixTextView.getVisibility() == View.VISIBLE) {
            info.setLabelFor(suffixTextView);
            info.setTraversalAfter(suffixTextView);
        } else {
            info.setTraversalAfter(endIconView);
        }
    }

    public void updateSuffixPadding() {
        // Nothing is adjusted while inputLayout.k is null.
        if (inputLayout.k == null) {
            return;
        }

        // The suffix takes the start padding of inputLayout.k only when the icon is hidden. Top
        // and bottom follow its compound padding, and the end uses the SUFFIX_PADDING dimension.
        int startPadding = !isEndIconVisible()
                ? ViewCompat.getPaddingStart(inputLayout.k)
                : 0;

        ViewCompat.setPaddingRelative(
                suffixTextView,
                startPadding,
                inputLayout.k.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(DimenIds.SUFFIX_PADDING),
                inputLayout.k.getCompoundPaddingBottom());
    }

    public void setSuffixTextAppearance(int id) {
        TextViewCompat.setTextAppearance(suffixTextView, id);
    }

    public ColorStateList getSuffixTextColors() {
        return suffixTextView.getTextColors();
    }

    public void setSuffixTextColor(ColorStateList color) {
        suffixTextView.setTextColor(color);
    }

    public void setEndIconCheckable(boolean endIconCheckable) {
        endIconView.setCheckable(endIconCheckable);
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        // The stored long-click listener is passed too, so changing the click listener keeps it.
        EndIconUtils.setClickListener(endIconView, listener, iconLongClickListener);
    }

    public void setEndIconOnLongClickListener(OnLongClickListener listener) {
        // Stored first so that later click-listener changes can reuse it.
        iconLongClickListener = listener;
        EndIconUtils.setLongPressListener(endIconView, listener);
    }

    public void setIconTintList(ColorStateList tintList) {
        // Tint is reapplied only when the reference changes; setIconTintMode does the same for the
        // mode.
        if (iconTintList != tintList) {
            iconTintList = tintList;
            EndIconUtils.applyIconTintAndMode(inputLayout, endIconView, iconTintList, iconTintMode);
        }
    }

    public void setIconTintMode(PorterDuff.Mode mode) {
        if (iconTintMode != mode) {
            iconTintMode = mode;
            EndIconUtils.applyIconTintAndMode(inputLayout, endIconView, iconTintList, iconTintMode);
        }
    }

    public final void updateVisibility() {
        // Example: suffix "kg", not hidden, icon gone: the strip and the suffix are VISIBLE. With
        // an empty suffix as well, both become GONE.
        boolean suffixVisible = suffixText != null && !suffixHidden;
        boolean endIconVisible = endIconView.getVisibility() == VISIBLE;
        setVisibility(endIconVisible || suffixVisible ? VISIBLE : GONE);
        suffixTextView.setVisibility(suffixVisible ? VISIBLE : GONE);
        inputLayout.q0();
    }
}
