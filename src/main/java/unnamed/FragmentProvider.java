package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hands the tab screen the fragment it shows on a first start: onboarding.
 */
public final class FragmentProvider implements Component {
    /**
     * Each create() call builds a new OnboardingFragment; none is kept.
     */
    private final Factory factory = OnboardingFragment::new;

    public Factory getFactory() {
        return factory;
    }

    public interface Factory {
        Fragment create();
    }
}
