package unnamed;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * Takes the back press for the screen or fragment in front: an activity or a fragment found by
 * BaseScreenActivity gets handleBack(), the overlay that MainTabActivity keeps in backHandler
 * gets handleBack(activity). Each implementer overrides the form its host calls.
 */
public interface BackHandler {
    default void handleBack() {
    }

    /**
     * By default the overlay form falls through to the plain one, so an implementer may override
     * either.
     */
    default void handleBack(MainTabActivity activity) {
        handleBack();
    }
}
