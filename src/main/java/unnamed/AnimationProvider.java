package unnamed;

import android.view.animation.Animation;

/**
 * Gives the animation a view plays when it comes back into sight.
 */
public interface AnimationProvider {
    /**
     * Asked each time the view comes back into sight.
     */
    Animation getAnimation();
}
