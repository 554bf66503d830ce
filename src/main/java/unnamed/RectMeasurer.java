package unnamed;

import android.graphics.RectF;

/**
 * Measures rectangles.
 */
public interface RectMeasurer {

  /**
   * Returns a measure of the given rectangle.
   */
  float measureRect(RectF rect);
}
