/*
 * Wraps its children in a rounded, filled shape that casts a blurred shadow, with all settings
 * read from XML attributes at construction. readAttributes fills the colour, size and radius
 * fields, keeps the background the layout was inflated with, and turns the shadow on when the
 * attribute allows. setShadowEnabled swaps between that kept background and a shadow drawable that
 * createShadowDrawable builds once and then reuses, so field changes made after that first build
 * do not reach the drawing.
 */
package com.velbetra.drinkwater.Components.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.QuestionnaireItemStyleable;

public class ShadowLayout extends FrameLayout {

    public boolean shadowEnabled = true;
    public int fillColor, shadowColor, shadowSize, cornerRadius;

    public Drawable originalBackground;
    public Drawable shadowDrawable;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    public void setShadowEnabled(boolean value) {
        shadowEnabled = value;

        // The shadow drawable is built lazily on first enable and never rebuilt while it is
        // non-null.
        if(shadowEnabled ) {
            if(shadowDrawable == null) {
                createShadowDrawable();
            }

            setPadding(0,0,0,0);
            setBackground(shadowDrawable);
        }else {
            // Disabling pads every side by shadowSize and restores the background captured in
            // readAttributes.
            setPadding(shadowSize, shadowSize, shadowSize, shadowSize);
            setBackground(originalBackground);
        }
    }

    public final void createShadowDrawable() {
        // Calculate the radii
        float radius = (float) cornerRadius;
        // The same radius fills all eight slots, an x and y radius for each of the four corners,
        // so cornerRadius 12 gives every corner a 12px circular arc.
        float radiusArray[] = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };

        // Create a paint
        Paint filledPaint = new Paint();
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setShadowLayer(shadowSize, 0, 0, 0);

        // Calculate padding
        Rect padding = new Rect(this.shadowSize, this.shadowSize, this.shadowSize, this.shadowSize);

        // Create the drawable
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(padding);
        // A zero fill colour falls back to the shadow colour.
        if(fillColor == 0) {
            fillColor = shadowColor;
        }

        shapeDrawable.getPaint().setColor(fillColor);
        shapeDrawable.getPaint().setShadowLayer(shadowSize, 0, 0, shadowColor);
        // The view switches to a software layer so the paint's shadow layer is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());

        shapeDrawable.setShape(new RoundRectShape(radiusArray, null, null));

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { shapeDrawable });
        // The shape sits shadowSize in from every edge so the blur, whose radius is also
        // shadowSize, stays inside the view; with shadowSize 8, a 100x60 view draws an 84x44
        // shape.
        layerDrawable.setLayerInset(0, this.shadowSize, this.shadowSize, this.shadowSize, this.shadowSize);
        shadowDrawable = layerDrawable;
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, QuestionnaireItemStyleable.shadowLayoutAttrs);

        fillColor = a.getColor(0, 0);
        shadowColor = a.getColor(1, 0);
        shadowSize = a.getDimensionPixelSize(4, 0);
        cornerRadius = a.getDimensionPixelSize(3, 0);
        shadowEnabled = a.getBoolean(2, true);
        a.recycle();

        if(fillColor == 0)
            fillColor = shadowColor;

        // Captured before setShadowEnabled replaces the background, so disabling later can bring
        // it back.
        originalBackground = getBackground();

        // When the attribute is false, nothing is changed and the view keeps its inflated
        // background and padding.
        if(shadowEnabled)
            setShadowEnabled(true);
    }

}
