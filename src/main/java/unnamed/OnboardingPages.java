package unnamed;

import android.os.Bundle;

/**
 * Makes the informational pages of onboarding: a picture with a title and a text.
 */
public final class OnboardingPages {
    public static final OnboardingPages INSTANCE = new OnboardingPages();

    private OnboardingPages() {
    }

    /**
     * Each page gets a fresh Bundle of resource ids under the keys OnboardingPageFragment reads
     * back in onCreateView.
     */
    public final BaseFragment create(int titleRes, int subtitleRes, int imageRes) {
        OnboardingPageFragment page = new OnboardingPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(OnboardingPageFragment.TITLE, titleRes);
        arguments.putInt(OnboardingPageFragment.SUBTITLE, subtitleRes);
        arguments.putInt(OnboardingPageFragment.IMAGE, imageRes);
        page.setArguments(arguments);
        return page;
    }
}
