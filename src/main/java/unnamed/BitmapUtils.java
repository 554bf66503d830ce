package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class that contains utility functions for byte arrays related to [Bitmap].
 */
public final class BitmapUtils {

  public static final BitmapUtils INSTANCE = new BitmapUtils();

  /**
   * Convert [bitmap] into a byte array.
   */
  public final byte[] toPngBytes(Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless and ignores the quality value of 100.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    byte[] byteArray = stream.toByteArray();
    Intrinsics.checkNotNullExpressionValue(byteArray, "stream.toByteArray()");
    return byteArray;
  }

  /**
   * Create a [Bitmap] by overlaying all layer images of [capacityType] and tinting
   * the second layer by [tintColor].
   */
  public final Bitmap createTintedBitmap(Context context, CapacityType capacityType,
      int tintColor) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(capacityType, "capacityType");
    // Decode all layer images.
    int[] capacitiesIds = capacityType.getLayerResIds();
    Bitmap[] capacityBitmaps = new Bitmap[capacitiesIds.length];
    for (int i = 0; i < capacitiesIds.length; i++) {
      // A resource that cannot be decoded yields null, which the checkNotNull calls below reject.
      capacityBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), capacitiesIds[i]);
    }
    // Create a bitmap with the width and height of the first layer image.
    Intrinsics.checkNotNull(capacityBitmaps[0]);
    int width = capacityBitmaps[0].getWidth();
    Intrinsics.checkNotNull(capacityBitmaps[0]);
    Bitmap bitmapResult = Bitmap.createBitmap(
        width,
        capacityBitmaps[0].getHeight(),
        Bitmap.Config.ARGB_8888
    );
    Intrinsics.checkNotNullExpressionValue(bitmapResult, "createBitmap(\n          \u2026onfig.ARGB_8888\n        )");

    // Draw images over the result bitmap to create a single image from all of them
    Canvas overlay = new Canvas(bitmapResult);
    Paint paint = new Paint();
    Paint paintFull = new Paint();
    // The multiply tint applies only to the layer at index 1. Array order is draw order, from
    // bottom to top.
    paintFull.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));
    for (int i = 0; i < capacityBitmaps.length; i++) {
      Bitmap layer = capacityBitmaps[i];
      Intrinsics.checkNotNull(layer);
      overlay.drawBitmap(layer, 0F, 0F, i == 1 ? paintFull : paint);
    }
    // The decoded layers are recycled once drawn. The result bitmap remains valid because the
    // layers were only drawn into it.
    for (Bitmap bitmap : capacityBitmaps) {
      Intrinsics.checkNotNull(bitmap);
      bitmap.recycle();
    }
    return bitmapResult;
  }

  /**
   * Create a Bitmap from [bytes].
   */
  public final Bitmap decodeBitmap(byte[] bytes) {
    Intrinsics.checkNotNullParameter(bytes, "bytes");
    // Undecodable bytes yield null, so the following check throws instead of returning null.
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(bytes, 0, bytes.size)");
    return bitmap;
  }
}
