/*
 * Draws a circular progress ring: a full background oval, then a foreground arc whose sweep is
 * progress out of max, starting at startAngle. Styled attributes are read once at construction,
 * with the field initializers as fallbacks, and both paints are built from them. Setters keep the
 * fields and paints in step. onMeasure always makes the view square and is the only place rectF
 * gets its bounds.
 */
package com.velbetra.drinkwater.Components.UI.CircleSaleTimer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.Styleable;

public class CircleProgressBar extends View {


    public float strokeWidth = 4;
    public float progress = 0;
    public int min = 0;
    public int max = 100;
    public int startAngle = -90;

    public int colorBg = Color.DKGRAY;
    public int colorFg = Color.WHITE;

    public Paint bgPaint;
    public Paint fgPaint;

    public RectF rectF;

    public CircleProgressBar(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs);
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // rectF stays an empty rectangle until the first measure pass sets it in onMeasure.
        rectF = new RectF();

        // Both default-style arguments are 0, so values come only from attrs and the theme; each
        // read below returns the field's current value when its index is unset.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleable.CircleProgressBar,
                0, 0);

        // attribute indices within Styleable.CircleProgressBar
        try {
            strokeWidth = a.getDimension(5, strokeWidth);
            progress = a.getFloat(4, progress);

            colorBg = a.getInt(0, colorBg);
            colorFg = a.getInt(1, colorFg);

            min = a.getInt(3, min);
            max = a.getInt(2, max);

        } finally {
            // recycle sits in finally, so the TypedArray is returned even if a read throws.
            a.recycle();
        }

        // Both paints stroke rather than fill and share one width; they are built after the reads
        // so they use the attribute values.
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaint.setColor(colorFg);
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeWidth(strokeWidth);
    }

    public int getColorBg() {
        return colorBg;
    }

    public int getColorFg() {
        return colorFg;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(rectF, bgPaint);

        // The sweep is computed in float because progress is a float: progress 25 with max 100
        // gives 90 degrees, a quarter ring clockwise from the top since startAngle is -90; min
        // takes no part here.
        float angle = 360 * progress / max;
        canvas.drawArc(rectF, startAngle, angle, false, fgPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = getSuggestedMinimumWidth();
        // The smaller of the two resolved sizes keeps the view square and inside both specs: a 300
        // by 200 space gives w 200.
        int w = Math.min(getDefaultSize(minw, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(w, w);
        // Inset by half the stroke, which is centred on the outline, so the ring stays inside the
        // view: w 100 with stroke 4 gives 2 to 98.
        rectF.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, w - strokeWidth / 2, w - strokeWidth / 2);
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;

        bgPaint.setColor(colorBg);

        invalidate();
        requestLayout();
    }

    public void setColorFg(int colorFg) {
        this.colorFg = colorFg;

        fgPaint.setColor(colorFg);

        invalidate();
        requestLayout();
    }

    public void setMax(int max) {
        this.max = max;

        invalidate();
    }

    public void setMin(int min) {
        this.min = min;

        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // Starts from the current progress, reaches the target over 1500 ms and slows toward the
        // end; the animator finds setProgress by the name "progress", and each frame redraws
        // through it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;

        bgPaint.setStrokeWidth(strokeWidth);
        fgPaint.setStrokeWidth(strokeWidth);

        invalidate();
        // rectF's inset depends on strokeWidth and is recomputed only in onMeasure, so a layout
        // pass is needed.
        requestLayout();
    }
}
