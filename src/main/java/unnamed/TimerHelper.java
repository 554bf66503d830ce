package unnamed;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * Shows the results of a finished day on the tab screen, once the daily checks find it complete.
 */
public final class TimerHelper implements Component {
    public void schedule(MainTabActivity activity) {
        // The overlay is looked up by the id of the current day.
        activity.showOverlayForId(AppGraph.INSTANCE.getDayInfo().getCurrentDay());
    }
}
