/*
 * Static facade for view alpha, transform, layer and clip operations. Most methods forward to
 * IMPL, which the static block sets to ViewUtilsApi29 on API 29 and above and to ViewUtilsBase
 * otherwise. The two Property constants let animators drive translation alpha and clip bounds
 * through the same routes. createOverlay and createWrapper bypass IMPL and construct a new object
 * on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/**
 * Helpers for view alpha, transform and overlay operations, delegating to an
 * implementation chosen by API level.
 */
public class ViewUtils {

	/**
	 * IMPL is public and not final, so anything that reassigns it changes where every forwarding
	 * method below goes.
	 */
	public static ViewUtilsImpl IMPL;

	/**
	 * Both get and set route through IMPL, so animating this property behaves the same as calling
	 * setTranslationAlpha directly.
	 */
	public static final Property<View, Float> TRANSLATION_ALPHA = new
			Property<View, Float>(Float.class, "translationAlpha") {
				@Override
				public Float get(View view) {
					return getTranslationAlpha(view);
				}

				@Override
				public void set(View view, Float alpha) {
					setTranslationAlpha(view, alpha);
				}
			};

	/**
	 * Clip bounds go through ViewCompat rather than IMPL.
	 */
	public static final Property<View, Rect> CLIP_BOUNDS =
			new Property<View, Rect>(Rect.class, "clipBounds") {
				@Override
				public Rect get(View view) {
					return ViewCompat.getClipBounds(view);
				}

				@Override
				public void set(View view, Rect clipBounds) {
					ViewCompat.setClipBounds(view, clipBounds);
				}
			};

	static {
		// Q is API level 29, so devices on 29 or newer get the Api29 implementation.
		if (android.os.Build.VERSION.SDK_INT >=
				android.os.Build.VERSION_CODES.Q) {
			IMPL = new ViewUtilsApi29();
		} else {
			IMPL = new ViewUtilsBase();
		}
	}

	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
	}

	public static void resetTransform(View view) {
		IMPL.resetTransform(view);
	}

	/**
	 * Each call returns a new overlay object for the view.
	 */
	public static ViewOverlay createOverlay(View view) {
		return new ViewOverlayImpl(view);
	}

	public static void setAnimationMatrix(View view, Matrix matrix) {
		IMPL.setAnimationMatrix(view, matrix);
	}

	/**
	 * Each call wraps the view in a new WindowToken.
	 */
	public static WindowTokenSource createWrapper(View view) {
		return new WindowToken(view);
	}

	public static void setTranslationAlpha(View view, float alpha) {
		IMPL.setTranslationAlpha(view, alpha);
	}

	public static float getTranslationAlpha(View view) {
		return IMPL.getTranslationAlpha(view);
	}

	public static void clearTransform(View view) {
		IMPL.clearTransform(view);
	}

	public static void setInverseMatrix(View view, Matrix matrix) {
		IMPL.setInverseMatrix(view, matrix);
	}

	public static void setLayerType(View view, int layerType) {
		IMPL.setLayerType(view, layerType);
	}


}
