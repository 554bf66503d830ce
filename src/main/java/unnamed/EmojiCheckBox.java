/*
 * CheckBox that delegates its tinting and text handling to four helpers: one for the button
 * drawable and its tint, one for the background tint, one for compound drawable tints and one for
 * emoji-aware text. The constructor wraps the context and then loads the same attributes and
 * default style into each helper in turn. Overridden setters call the framework first and then
 * notify the matching helper. Public getters and setters expose the support tint lists and modes
 * by reading from or writing to the helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class EmojiCheckBox extends CheckBox {
	/**
	 * The three final helpers are assigned only after the superclass constructor returns, so any
	 * override that the superclass calls during construction sees them as null.
	 */
	public final CompoundButtonHelper compoundHelper;
	public final BackgroundTintHelper backgroundHelper;
	public final TextHelper textHelper;
	/**
	 * Not final and created on first use, because setAllCaps and setFilters can run before the
	 * constructor body assigns fields.
	 */
	public TextViewHelper emojiHelper;

	public EmojiCheckBox(Context context, AttributeSet attr) {
		this(context, attr, StyleAttrs.checkboxStyle);
	}

	public EmojiCheckBox(Context context, AttributeSet attributeSet, int i) {
		// The context is wrapped before it reaches the superclass, so the view is built and styled
		// against the wrapped context.
		super(ThemedContextWrapper.wrap(context), attributeSet, i);
		ThemeChecker.check(this, getContext());

		compoundHelper = new CompoundButtonHelper(this);
		compoundHelper.loadFromAttributes(attributeSet, i);

		backgroundHelper = new BackgroundTintHelper(this);
		backgroundHelper.loadFromAttributes(attributeSet, i);

		textHelper = new TextHelper(this);
		textHelper.loadFromAttributes(attributeSet, i);

		getEmojiTextViewHelper().loadFromAttributes(attributeSet, i);
	}

	/**
	 * Lazy creation means no caller ever gets null, including calls made from the superclass
	 * constructor before this class's fields are set.
	 */
	private TextViewHelper getEmojiTextViewHelper() {
		if (emojiHelper == null) {
			emojiHelper = new TextViewHelper(this);
		}
		return emojiHelper;
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// The null checks here and in the other overrides cover calls from the superclass
		// constructor, made while the helpers are still unassigned.
		if (backgroundHelper != null) {
			backgroundHelper.applySupportBackgroundTint();
		}
		if (textHelper != null) {
			textHelper.applyCompoundDrawablesTints();
		}
	}

	@Override
	public int getCompoundPaddingLeft() {
		int compoundPaddingLeft = super.getCompoundPaddingLeft();
		// The button helper may adjust the framework's left padding; before the helper exists, the
		// framework value is returned unchanged.
		return compoundHelper != null ? compoundHelper.getCompoundPaddingLeft(compoundPaddingLeft) : compoundPaddingLeft;
	}

	public ColorStateList getSupportBackgroundTintList() {
		return backgroundHelper != null ? backgroundHelper.getBackgroundTintList() : null;
	}

	public PorterDuff.Mode getSupportBackgroundTintMode() {
		return backgroundHelper != null ? backgroundHelper.getBackgroundTintMode() : null;
	}

	public ColorStateList getSupportButtonTintList() {
		return compoundHelper != null ? compoundHelper.getSupportButtonTintList() : null;
	}

	public PorterDuff.Mode getSupportButtonTintMode() {
		return compoundHelper != null ? compoundHelper.getSupportButtonTintMode() : null;
	}

	@Override
	public void setAllCaps(boolean isAllCaps) {
		super.setAllCaps(isAllCaps);
		getEmojiTextViewHelper().setAllCaps(isAllCaps);
	}

	@Override
	public void setBackgroundDrawable(Drawable drawable) {
		super.setBackgroundDrawable(drawable);
		if (backgroundHelper != null) {
			backgroundHelper.onSetBackgroundDrawable(drawable);
		}
	}

	@Override
	public void setBackgroundResource(int d) {
		super.setBackgroundResource(d);
		if (backgroundHelper != null) {
			backgroundHelper.onSetBackgroundResource(d);
		}
	}

	@Override
	public void setButtonDrawable(int d) {
		// Resolves the resource ID to a Drawable and routes it through the Drawable overload, so
		// the button helper is notified on both paths.
		setButtonDrawable(ColorStateListCompat.getDrawable(getContext(), d));
	}

	@Override
	public void setButtonDrawable(Drawable drawable) {
		super.setButtonDrawable(drawable);
		if (compoundHelper != null) {
			compoundHelper.onSetButtonDrawable();
		}
	}

	public void setEmojiCompatEnabled(boolean isEmojiCompatEnabled) {
		// Hands the flag to the emoji helper's applyAllCaps.
		getEmojiTextViewHelper().applyAllCaps(isEmojiCompatEnabled);
	}

	@Override
	public void setFilters(InputFilter[] inputFilterArr) {
		// The filter array passes through the emoji helper before it reaches the framework, so the
		// helper can change the set of filters that gets installed.
		super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
	}

	public void setSupportBackgroundTintList(ColorStateList colorStateList) {
		if (backgroundHelper != null) {
			backgroundHelper.setBackgroundTintList(colorStateList);
		}
	}

	public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
		if (backgroundHelper != null) {
			backgroundHelper.setBackgroundTintMode(mode);
		}
	}

	public void setSupportButtonTintList(ColorStateList colorStateList) {
		if (compoundHelper != null) {
			compoundHelper.setSupportButtonTintList(colorStateList);
		}
	}

	public void setSupportButtonTintMode(PorterDuff.Mode mode) {
		if (compoundHelper != null) {
			compoundHelper.setSupportButtonTintMode(mode);
		}
	}

}
