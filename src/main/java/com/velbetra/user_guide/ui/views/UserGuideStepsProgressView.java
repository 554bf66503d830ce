/*
 * Shows seven step indicators and tints the first N, where N is an integer XML attribute clamped
 * to the range 0 to 7.
 */
package com.velbetra.user_guide.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetra.drinkwater.R;

import java.util.Arrays;
import java.util.List;

import unnamed.UserGuideStepsProgressBinding;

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

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserGuideStepsProgressView);
		stepsCompleted = typedArray.getInt(0, 0);

		// Clamping keeps N within the seven indicators: 9 becomes 7, -2 becomes 0, and a missing
		// attribute gives 0, so nothing is tinted.
		if (stepsCompleted > 7) {
			stepsCompleted = 7;
		} else if (stepsCompleted < 0) {
			stepsCompleted = 0;
		}

		typedArray.recycle();

		// Order matters: the first entry is step 1, and the loop tints from the front of this
		// list.
		stepViews = Arrays.asList(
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
			// Steps are counted from 1, so with stepsCompleted 3, step1 to step3 get the tint and
			// step4 to step7 keep their background.
			int stepNumber = index + 1;
			if (stepNumber <= stepsCompleted) {
				// mutate() keeps the tint off the other steps, which share the drawable's state.
				stepView.getBackground().mutate().setTint(0xFFB3DBF2);
			}
			index = stepNumber;
		}
	}
}
