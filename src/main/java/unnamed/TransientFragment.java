package unnamed;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * A fragment shown for a moment over the tabs (MainTabActivity.showTransientFragment); back
 * returns to the current tab.
 */
public class TransientFragment extends Fragment implements BackHandler {
    @Override
    public void handleBack(MainTabActivity activity) {
        // Back never pops to an earlier fragment; it always shows the main tab.
        activity.showMainTab();
    }
}
