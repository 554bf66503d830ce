/*
 * Draws an inherited shape while cutting a rectangular hole out of it. A clip rectangle, empty by
 * default, decides whether drawShape clips, and changing its coordinates triggers a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

public class ClipOutDrawable extends ShapeDrawableBase {

  public final Paint paint = new Paint(1);
  /**
   * Hole rectangle; an empty rect means no hole is cut.
   */
  public final RectF bounds;

  public ClipOutDrawable() {
    this((ShapeModel) null);
  }

  public void setClipBounds(float left, float top, float right, float bottom) {
    // Invalidates only when a coordinate actually changes, so setting the same bounds again causes
    // no redraw.
    if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
      bounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }

  /**
   * Sets up a white fill in DST_OUT mode, which erases destination pixels wherever the paint
   * draws.
   */
  public final void initPaint() {
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setColor(0xFFFFFFFF);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }

  // Draws the shape everywhere except inside the clip bounds
  @Override
  public void drawShape(Canvas canvas) {
    if (bounds.isEmpty()) {
      super.drawShape(canvas);
      return;
    }
    canvas.save();
    // clipOutRect exists from API 26; earlier versions get the same exclusion through clipRect
    // with DIFFERENCE.
    if (Build.VERSION.SDK_INT >= 26) {
      canvas.clipOutRect(bounds);
    } else {
      canvas.clipRect(bounds, Region.Op.DIFFERENCE);
    }
    super.drawShape(canvas);
    canvas.restore();
  }

  public ClipOutDrawable(ShapeModel shapeModel) {
    super(shapeModel == null ? new ShapeModel() : shapeModel);
    initPaint();
    bounds = new RectF();
  }

  public boolean hasClipBounds() {
    return !bounds.isEmpty();
  }

  public void clearClipBounds() {
    // A zero rect is empty, so hasClipBounds turns false and drawShape stops clipping.
    setClipBounds(0.0f, 0.0f, 0.0f, 0.0f);
  }

  public void setClipBoundsRect(RectF rectF) {
    setClipBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
  }
}
