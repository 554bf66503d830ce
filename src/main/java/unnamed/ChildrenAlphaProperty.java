/*
 * Animatable ViewGroup property that keeps an alpha in a view tag and copies it onto each current
 * child.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(ViewIds.CHILDREN_ALPHA_TAG);
    // Returns 1 when no alpha was ever set, so an animation that starts from the current value
    // starts fully opaque.
    if (alpha != null) {
      return alpha;
    }
    return 1F;
  }

  @Override
  public void set(ViewGroup viewGroup, Float alpha) {
    // Unboxing means a null alpha throws here before anything is changed.
    float value = alpha;
    viewGroup.setTag(ViewIds.CHILDREN_ALPHA_TAG, value);
    // Children added after this call keep their own alpha until set runs again.
    int numberOfChildren = viewGroup.getChildCount();
    for (int i = 0; i < numberOfChildren; i++) {
      viewGroup.getChildAt(i).setAlpha(value);
    }
  }
}
