/*
 * Draws a drawable cropped to fill a rounded rectangle. Whenever the bounds or the drawable
 * change, updateShader renders the drawable into a bitmap of the bounds' size, center-cropped, and
 * installs it as a clamped BitmapShader on the paint. draw then fills a rounded rect with that
 * paint, built at the origin and moved to the bounds' corner, so the bitmap lines up with it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.Objects;

@TargetApi(24)
public class RoundedImageDrawable extends Drawable {

    public Drawable drawable;

    /**
     * Always has its top-left at 0,0; onBoundsChange sets only its size.
     */
    public final RectF rect = new RectF();
    public final Paint paint = new Paint();
    public int radius;

    public RoundedImageDrawable() {
        paint.setAntiAlias(true);
    }

    /**
     * Center-crops the image into a new bitmap of the given size. Comparing w*height with h*width
     * as longs picks the side that overflows without int overflow. Example: intrinsic 200 by 100
     * into 100 by 100 gives overflow 200 minus 100, which is 100, and offset 50, so the bounds are
     * -50, 0, 150, 100 and the middle half shows.
     */
    public final Bitmap renderToBitmap(Drawable image, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        // scale to cover the bitmap, cropping the overflowing side evenly
        if ((long) w * height > (long) h * width) {
            int overflow = (int) (height * ((float) w / h)) - width;
            int offset = overflow / 2;
            image.setBounds(-offset, 0, width + offset, height);
        } else {
            int overflow = (int) (width * ((float) h / w)) - height;
            int offset = overflow / 2;
            image.setBounds(0, -offset, width, height + offset);
        }
        image.draw(canvas);
        return bitmap;
    }

    public void setDrawable(Drawable drawable) {
        // The same drawable again skips the re-render.
        if (Objects.equals(this.drawable, drawable)) return;

        this.drawable = drawable;
        updateShader();
    }

    public final void updateShader() {
        if (drawable == null) return;

        Rect bounds = getBounds();
        // With empty bounds no shader is built yet; onBoundsChange calls this again once the
        // bounds are set.
        if (bounds.isEmpty()) return;
        // A new bitmap is allocated on each call.
        Bitmap bitmap = renderToBitmap(drawable, bounds.width(), bounds.height());
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader shader = new BitmapShader(bitmap, tileMode, tileMode);
        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (drawable != null && !bounds.isEmpty()) {
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        rect.right = bounds.width();
        rect.bottom = bounds.height();
        updateShader();
    }

    /**
     * Takes effect on the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
