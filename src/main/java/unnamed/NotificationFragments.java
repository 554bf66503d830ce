package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes the cards the Main tab shows over its pager (MainFragment.showNotificationIfNeeded picks
 * one by its conditions): a new fragment each time.
 */
public final class NotificationFragments implements Component {
    /**
     * Each call returns a new instance, because a fragment can be added only once; callers must
     * not keep one for reuse.
     */
    public Fragment drinkMore() {
        return new SpecialOfferFragment();
    }

    public Fragment lossWarning() {
        return new LostNotificationFragment();
    }

    /**
     * settingsNew and settingsHelper both return a SettingsHelperFragment.
     */
    public Fragment settingsNew() {
        return new SettingsHelperFragment();
    }

    public Fragment settingsHelper() {
        return new SettingsHelperFragment();
    }

    public Fragment drankToday() {
        return new BottleSurveyFragment();
    }
}
