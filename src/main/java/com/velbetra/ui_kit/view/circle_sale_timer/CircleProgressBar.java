/*
 * Draws a circular progress ring: a full oval in the background colour as the track, and over it
 * an arc in the foreground colour whose sweep is progress as a share of max, starting at the top
 * and running clockwise. Colours, stroke width, progress, min and max come from styled XML
 * attributes at construction, and setters can change them later by updating the shared paints and
 * invalidating. onMeasure forces a square and computes arcBounds, which onDraw reuses, so a
 * measure pass must come before the first draw gives a sized ring.
 */
package com.velbetra.ui_kit.view.circle_sale_timer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velbetra.drinkwater.R;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleProgressBar extends View {

    public final int getColorBg() {
        return this.colorBg;
    }

    public final void setColorBg(int value) {
        this.colorBg = value;
        this.bgPaint.setColor(this.colorBg);
        this.invalidate();
        this.requestLayout();
    }

    public final int getColorFg() {
        return this.colorFg;
    }

    public final void setColorFg(int value) {
        this.colorFg = value;
        this.fgPaint.setColor(this.colorFg);
        this.invalidate();
        this.requestLayout();
    }

    public final int getMax() {
        return this.max;
    }

    public final void setMax(int value) {
        this.max = value;
        this.invalidate();
    }

    public final int getMin() {
        return this.min;
    }

    public final void setMin(int value) {
        this.min = value;
        this.invalidate();
    }

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float value) {
        this.progress = value;
        this.invalidate();
    }

    public final void setProgressWithAnimation(float progress) {
        // With one value the animator starts from the current getProgress() and calls setProgress
        // on every frame, so each step redraws; from 0 to 60 the ring sweeps over 1.5 s, slowing
        // toward the end.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", new float[]{progress});
        animation.setDuration(1500L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float value) {
        this.strokeWidth = value;
        this.bgPaint.setStrokeWidth(this.strokeWidth);
        this.fgPaint.setStrokeWidth(this.strokeWidth);
        this.invalidate();
        this.requestLayout();//Because it should recalculate its bounds
    }

    public float strokeWidth = 4f;
    public float progress;
    public int min;
    public int max = 100;
    public int colorBg;
    public int colorFg;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 puts the arc's start at
     * twelve o'clock.
     */
    public final int startAngle;
    public final Paint bgPaint;
    public final Paint fgPaint;
    public final RectF arcBounds;

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.startAngle = -90;
        this.colorBg = -12303292;
        this.colorFg = -1;
        this.arcBounds = new RectF();
        // The read indices below are positions in R.styleable.CircleProgressBar. Reordering that
        // table changes which field each value lands in.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        // Field initialisers have already run, so an absent attribute falls back to a 4 px stroke,
        // progress 0, min 0 or max 100. Values go straight to the fields because the setters would
        // touch paints not yet made.
        this.strokeWidth = attributes.getDimension(5, this.strokeWidth);
        this.progress = attributes.getFloat(4, this.progress);
        this.colorBg = attributes.getInt(0, this.colorBg);
        this.colorFg = attributes.getInt(1, this.colorFg);
        this.min = attributes.getInt(3, this.min);
        this.max = attributes.getInt(2, this.max);
        Unit unit = Unit.INSTANCE;
        attributes.recycle();
        // Flag 1 is anti-aliasing; both paints only stroke, so drawOval gives a ring rather than a
        // filled disc.
        Paint paint = new Paint(1);
        paint.setColor(this.colorBg);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        this.bgPaint = paint;
        paint = new Paint(1);
        paint.setColor(this.colorFg);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        this.fgPaint = paint;
    }

    // Bits of the mask mark which trailing arguments take their default values.
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(this.arcBounds, this.bgPaint);
        // The sweep is 360 times progress over max and ignores min: progress 25 with max 100 gives
        // 90 degrees, from twelve to three o'clock.
        float progressAngle = 360.0F * this.progress / (float)this.max;
        canvas.drawArc(this.arcBounds, (float)this.startAngle, progressAngle, false, this.fgPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minh = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        int minw = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        // getDefaultSize gives the spec size under EXACTLY or AT_MOST and the suggested minimum
        // when UNSPECIFIED; taking the smaller side keeps the ring round.
        int side = Math.min(minw, minh);
        this.setMeasuredDimension(side, side);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: side 200 with stroke 4 gives bounds from 2 to 198.
        this.arcBounds.set((float)0 + this.strokeWidth / 2f, (float)0 + this.strokeWidth / 2f, (float)side - this.strokeWidth / 2f, (float)side - this.strokeWidth / 2f);
    }

}
