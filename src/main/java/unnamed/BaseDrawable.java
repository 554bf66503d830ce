/*
 * Abstract Drawable base that adds no members; subclasses supply all drawing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
