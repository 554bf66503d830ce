/*
 * Adds an abstract applyRotation to AnimationProperty. The nested implementation ignores
 * applyRotation and instead provides rotateToward, which sets a view's rotation to a base angle
 * plus the direction of a (dx, dy) vector.
 */
package unnamed;

import android.view.View;

/**
 * Applies an animated value to a view.
 */
public abstract class RotationProperty extends AnimationProperty {

	public static class RotationPropertyImpl extends RotationProperty {

		@Override
		public void applyRotation(View view, float degreesPercent) {
			// do nothing
		}

		public void rotateToward(View view,
								 float nudgePercent,
								 double dx,
								 double dy) {
			float baseDegrees = baseRotation(nudgePercent);
			// atan2 gives the vector's angle from the positive x axis, between -π and π; for
			// example, dx = 0 and dy = 1 gives π/2, which converts to 90 degrees.
			double rads = Math.atan2(dy, dx);
			float delta = (float) Math.toDegrees(rads);
			view.setRotation(baseDegrees + delta);

		}

	}

	public abstract void applyRotation(View view, float degreesPercent);
}
