/*
 * Wraps its children in a FrameLayout that can paint a rounded, filled rectangle with a blurred
 * shadow as its background. The constructor reads colors, radii and the enabled flag from XML and
 * remembers the XML background. When the flag is set, it builds and installs the shadow drawable.
 * setShadowEnabled swaps between that cached drawable and the remembered background, building the
 * drawable on first use.
 */
package com.velbetra.ui_kit.view.legacy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetra.drinkwater.R;

public class ShadowLayout extends FrameLayout {

	public boolean shadowEnabled = true;
	public int fillColor;
	public int shadowColor;
	public int shadowRadius;
	public int cornerRadius;
	/**
	 * Built once by createShadowDrawable and then reused; later changes to the color or radius
	 * fields do not reach it.
	 */
	public Drawable shadowBackground;
	public Drawable originalBackground;

	public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public void setShadowEnabled(boolean enabled){
		shadowEnabled = enabled;
		if(enabled) {
			if(shadowBackground == null) {
				createShadowDrawable();
			}
			setPadding(0, 0, 0, 0);
			setBackground(shadowBackground);
		} else {
			setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
			setBackground(originalBackground);
		}
	}

	public final void createShadowDrawable(){
		// RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
		// values round every corner alike.
		float[] radius = new float[]{
				cornerRadius, cornerRadius, cornerRadius, cornerRadius,
				cornerRadius, cornerRadius, cornerRadius, cornerRadius};

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setShadowLayer(shadowRadius, 0, 0, 0);

		Rect rect = new Rect();
		rect.left = shadowRadius;
		rect.right = shadowRadius;
		rect.top = shadowRadius;
		rect.bottom = shadowRadius;

		ShapeDrawable shapeDrawable = new ShapeDrawable();
		shapeDrawable.setPadding(rect);
		// An unset fill (0, the transparent default) takes the shadow color.
		if(fillColor == 0) {
			fillColor = shadowColor;
		}
		shapeDrawable.getPaint().setColor(fillColor);
		shapeDrawable.getPaint().setShadowLayer(shadowRadius, 0, 0, shadowColor);
		// Hardware rendering before Android 9 draws shadow layers only for text, so the view uses
		// a software layer to draw the shape's shadow.
		setLayerType(LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
		shapeDrawable.setShape(new RoundRectShape(radius, null, null));

		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {shapeDrawable});
		// Insetting the shape by shadowRadius on every side leaves room inside the bounds for the
		// blur: a 12px radius on a 200px-wide view leaves a 176px-wide shape.
		layerDrawable.setLayerInset(0, shadowRadius, shadowRadius, shadowRadius, shadowRadius);

		shadowBackground = layerDrawable;
	}

	/**
	 * The attribute indexes follow the order of the R.styleable.ShadowLayout table: 0 fill, 1
	 * shadow color, 2 enabled, 3 corner radius, 4 shadow radius.
	 */
	public final void readAttributes(AttributeSet attrs){
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
		fillColor = typedArray.getColor(0, Color.TRANSPARENT);
		shadowColor = typedArray.getColor(1, Color.TRANSPARENT);
		shadowRadius = typedArray.getDimensionPixelSize(4, 0);
		cornerRadius = typedArray.getDimensionPixelSize(3, 0);
		shadowEnabled = typedArray.getBoolean(2, true);
		typedArray.recycle();

		if (fillColor == 0)
			fillColor = shadowColor;

		// Captured before any shadow is installed, so disabling the shadow later restores the XML
		// background.
		originalBackground = getBackground();

		if(shadowEnabled) {
			setShadowEnabled(true);
		}
	}
}
