package unnamed;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * A fragment that MainTabActivity shows over its tabs (openFullScreenFragment); back, or close(),
 * returns to the tab that was showing.
 */
public abstract class FullScreenFragment extends Fragment implements BackHandler {
    public void handleBack(MainTabActivity activity) {
        close();
    }

    public void close() {
        // This does nothing when the host is not a MainTabActivity, including when the fragment is
        // detached and getActivity() is null.
        if (getActivity() instanceof MainTabActivity) {
            MainTabActivity activity = (MainTabActivity) getActivity();
            activity.showTabFragment(activity.currentTabFragment);
        }
    }
}
