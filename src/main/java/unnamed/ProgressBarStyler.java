package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Replaces a ProgressBar's bitmap drawables with tiled, shader-based versions.
 */
public class ProgressBarStyler {
  /** The ProgressBar instance to be styled */
  public final ProgressBar progressBar;

  /** First bitmap found while tiling drawables */
  public Bitmap sampleBitmap; // may be null

  /** Attributes holding the ProgressBar's drawables */
  public static final int[] PROGRESS_ATTRS = {
    android.R.attr.indeterminateDrawable,
    android.R.attr.progressDrawable,
  };

  /**
   * Initializes a new ProgressBarStyler instance for a given ProgressBar
   *
   * @param progressBar The ProgressBar to be styled
   */
  public ProgressBarStyler(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  /**
   * Applies styling to the ProgressBar based on its styled attributes.
   * This replaces the original drawables with tiled versions using bitmap shaders.
   *
   * @param attrs The AttributeSet from the XML layout
   * @param defStyle The default style resource ID
   */
  public void applyStyledAttributes(AttributeSet attrs, int defStyle) {
    // getDrawable indices follow PROGRESS_ATTRS order: 0 is indeterminate, 1 is progress.
    StyledAttributges typedArray = StyledAttributges.obtain(progressBar.getContext(), attrs, PROGRESS_ATTRS, defStyle, 0);

    // Retrieve and replace the drawables
    Drawable indeterminate = typedArray.getDrawable(0);
    if (indeterminate != null) {
      // Each indeterminate frame is tiled as progress and shown at full level.
      progressBar.setIndeterminateDrawable(convertAnimationDrawable(indeterminate));
    }

    Drawable progress = typedArray.getDrawable(1);
    if (progress != null) {
      // The top level is not clipped; only layers with progress ids get a ClipDrawable.
      progressBar.setProgressDrawable(tileDrawable(progress, false));
    }

    // Recycled only after both drawables are read; the array must not be used afterwards.
    typedArray.recycle();
  }

  /**
   * Creates a simple rounded rect for use in ShapeDrawables.
   *
   * @return a RoundRectShape with 8 radii = 5.0f, no inset
   */
  public final Shape createRoundRectShape() {
    // 8 values for corners: top-left, top-right, bottom-right, bottom-left
    // Each corner has x and y radii => total 8 floats
    float[] radii = { 5, 5, 5, 5, 5, 5, 5, 5 };
    // No inset and no inner radii, so the shape is a solid filled rounded rectangle.
    RectF inset = null;
    float[] innerRadii = null;
    return new RoundRectShape(radii, inset, innerRadii);
  }

  /**
   * Recursively converts a drawable into a shader-based tiled drawable
   *
   * @param drawable Original drawable to tile
   * @param isProgress Whether a tiled bitmap gets wrapped in a horizontal ClipDrawable
   * @return A transformed drawable using shader tiling
   */
  public Drawable tileDrawable(Drawable drawable, boolean isProgress) {
    // A wrapper is changed in place and falls through, so the same object is returned.
    if (drawable instanceof WrappingDrawable) {
      Drawable inner = ((WrappingDrawable) drawable).getWrappedDrawable();
      if (inner != null) {
        ((WrappingDrawable) drawable).setWrappedDrawable(tileDrawable(inner, isProgress));
      }
    }
    else if (drawable instanceof LayerDrawable) {
      LayerDrawable layers = (LayerDrawable) drawable;
      int count = layers.getNumberOfLayers();
      Drawable[] newLayers = new Drawable[count];

      for (int i = 0; i < count; i++) {
        int id = layers.getId(i);
        // The clip flag is recomputed from each layer id, not inherited from the caller.
        newLayers[i] = tileDrawable(layers.getDrawable(i),
                                    (id == android.R.id.progress || id == android.R.id.secondaryProgress));
      }

      // The constructor takes only drawables, so ids and layer geometry are copied over below.
      LayerDrawable newLayerDrawable = new LayerDrawable(newLayers);
      for (int i = 0; i < count; i++) {
        // Ids must match the source so the ProgressBar can still find its progress layers by id.
        newLayerDrawable.setId(i, layers.getId(i));
        LayerDrawableCopier.copyLayerProperties(layers, newLayerDrawable, i);
      }

      return newLayerDrawable;
    }
    else if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      Bitmap bitmap = bitmapDrawable.getBitmap();

      // Keeps only the first bitmap seen across every call on this styler.
      if (sampleBitmap == null) {
        sampleBitmap = bitmap;
      }

      // Rounded shape filled with the repeating bitmap
      ShapeDrawable shapeDrawable = new ShapeDrawable(createRoundRectShape());

      // Repeats horizontally and clamps vertically, so a short bitmap tiles across the bar's
      // width.
      BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
      shapeDrawable.getPaint().setShader(shader);
      // Keeps any color filter set on the source bitmap drawable.
      shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

      // Clipped from the left, so the level sets how much shows: 5000 of 10000 shows half.
      return isProgress ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                        : shapeDrawable;
    }

    // Any other drawable type is returned untouched.
    return drawable;
  }

  /**
   * Converts an AnimationDrawable by tiling its frames into a shader-enhanced drawable
   *
   * @param drawable Original AnimationDrawable from ProgressBar
   * @return Styled drawable with each frame shaded
   */
  public final Drawable convertAnimationDrawable(Drawable drawable) {
    // Drawables other than AnimationDrawable are returned as they are, untiled.
    if (drawable instanceof AnimationDrawable) {
      AnimationDrawable anim = (AnimationDrawable) drawable;
      int frames = anim.getNumberOfFrames();
      AnimationDrawable newAnim = new AnimationDrawable();
      newAnim.setOneShot(anim.isOneShot());

      for (int i = 0; i < frames; i++) {
        Drawable frame = tileDrawable(anim.getFrame(i), true);
        // 10000 is the maximum level, so the clipped frame is drawn in full.
        frame.setLevel(10000); // Full level for full visibility
        newAnim.addFrame(frame, anim.getDuration(i));
      }

      newAnim.setLevel(10000);
      return newAnim;
    }
    return drawable;
  }

  public Bitmap getSampleBitmap() {
    return sampleBitmap;
  }

  /**
   * Utility class to copy layer properties in LayerDrawables
   */
  public static class LayerDrawableCopier {

    /**
     * These per-layer getters and setters exist only from API level 23.
     */
    public static void copyLayerProperties(LayerDrawable source, LayerDrawable target, int index) {
      target.setLayerGravity(index, source.getLayerGravity(index));
      target.setLayerWidth(index, source.getLayerWidth(index));
      target.setLayerHeight(index, source.getLayerHeight(index));
      target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
      target.setLayerInsetRight(index, source.getLayerInsetRight(index));
      target.setLayerInsetTop(index, source.getLayerInsetTop(index));
      target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
      target.setLayerInsetStart(index, source.getLayerInsetStart(index));
      target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
    }
  }
}
