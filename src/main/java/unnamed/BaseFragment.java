package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the onboarding pages and the main-screen cards. A page moves the onboarding pager
 * through its host, the parent OnboardingFragment.
 */
public abstract class BaseFragment extends Fragment {

    public void navigate(Step step) {
        // Without an OnboardingNavigator parent, for example on a main-screen card, navigating
        // does nothing.
        if (getParentFragment() instanceof OnboardingNavigator) {
            ((OnboardingNavigator) getParentFragment()).onNavigate(step);
        }
    }

    public void goNext() {
        navigate(Step.Next);
    }

    public void close() {
        goNext();
    }

    public void proceed() {
        goNext();
    }

    public void openNextScreen() {
        goNext();
    }

    /**
     * Called when the pager shows this page; pages that refresh on show override it.
     */
    public void onPageSelected() {
    }

    public void onCloseClick() {
        goNext();
    }

    public void onOpenBatterySettingsClick() {
        // Opens the settings before moving on, so the user comes back to the next page.
        BatterySettingsOpener.INSTANCE.open(requireActivity());
        goNext();
    }
}
