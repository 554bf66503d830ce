package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Used to hold reference to a {@link Drawable} at a particular view.
 */
public interface DrawableHolder {

  /**
   * View holding the Drawable.
   */
  View getView();

  /**
   * The Drawable.
   */
  Drawable getDrawable();

  boolean isAttached();

  void setBackground(Drawable background);

  /**
   * Arguments are edge coordinates, not a width and height.
   */
  void setBounds(int left, int top, int right, int bottom);

  /**
   * Meant to report whether the view is currently visible.
   */
  public boolean isShown();
}
