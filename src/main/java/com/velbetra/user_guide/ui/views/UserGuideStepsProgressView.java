package com.velbetra.user_guide.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import unnamed.AttrIdTables;
import unnamed.UserGuideStepsProgressBinding;
import unnamed.ViewListUtils;

/**
 * Row of seven step indicators. The first stepsCompleted of them are tinted as done.
 */
public final class UserGuideStepsProgressView extends LinearLayout {

	public final UserGuideStepsProgressBinding binding;

	public final List<View> stepViews;

	public UserGuideStepsProgressView(
			@NonNull Context context,
			@Nullable AttributeSet attrs
	) {
		this(context, attrs, 0);
	}

	public UserGuideStepsProgressView(
			@NonNull Context context,
			@Nullable AttributeSet attrs,
			int style
	) {
		super(context, attrs, style);

		binding = UserGuideStepsProgressBinding.inflate(LayoutInflater.from(context), this, true);

		int stepsCompleted;

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIdTables.UserGuideStepsProgressView);
		stepsCompleted = typedArray.getInt(0, 0);

		// The count is clamped to 0..7, the number of step views. A value of 9 tints all seven,
		// and -1 tints none.
		if (stepsCompleted > 7) {
			stepsCompleted = 7;
		} else if (stepsCompleted < 0) {
			stepsCompleted = 0;
		}

		typedArray.recycle();

		stepViews = ViewListUtils.asList(
				binding.step1,
				binding.step2,
				binding.step3,
				binding.step4,
				binding.step5,
				binding.step6,
				binding.step7
		);

		int index = 0;
		for (View stepView : stepViews) {
			// The list position is 0-based and stepNumber is 1-based. With stepsCompleted = 3,
			// step1 to step3 are tinted.
			int stepNumber = index + 1;
			if (stepNumber <= stepsCompleted) {
				stepView.getBackground().setTint(0xFFB3DBF2);
			}
			index = stepNumber;
		}
	}
}
