/*
 * Shows a guide step as a title and a description taken from XML attributes, inflating its own
 * layout into itself; a missing attribute yields empty text.
 */
package com.velbetra.user_guide.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbetra.drinkwater.R;

import unnamed.UserGuideItemStepDataBinding;

public final class UserGuideItemStepDataView extends ConstraintLayout {

	public final UserGuideItemStepDataBinding binding;

	public UserGuideItemStepDataView(
			@NonNull Context context,
			@Nullable AttributeSet attrs
	) {
		this(context, attrs, 0);
	}

	public UserGuideItemStepDataView(
			@NonNull Context context,
			@Nullable AttributeSet attrs,
			int style
	) {
		super(context, attrs, style);

		// With attachToParent true, the inflated layout becomes this view's child, so the
		// binding's views live inside it.
		binding = UserGuideItemStepDataBinding.inflate(LayoutInflater.from(context), this, true);

		String title;
		String description;

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserGuideItemStepDataView);
		title = typedArray.getString(0);
		description = typedArray.getString(1);

		if (title == null) {
			title = "";
		}

		if (description == null) {
			description = "";
		}

		typedArray.recycle();

		binding.title.setText(title);
		binding.description.setText(description);
	}

	/**
	 * Listeners set on this view are routed to the binding's clickArea, so only that area reports
	 * taps.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		binding.clickArea.setOnClickListener(listener);
	}
}
