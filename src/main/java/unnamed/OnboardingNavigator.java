package unnamed;

/**
 * The onboarding host as its pages see it: moves the pager by the step a page asks for.
 */
public interface OnboardingNavigator {
    /**
     * Called by a page with the step to go to; the host moves the pager.
     */
    void onNavigate(Step next);
}
