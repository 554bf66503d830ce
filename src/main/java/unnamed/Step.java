package unnamed;

/**
 * Where an onboarding page asks to go: the next page, two pages on, the last page, or straight
 * to the end of onboarding (OnboardingFragment.onNavigate).
 */
public enum Step {
    Next,
    /**
     * Skips one page and lands two pages on.
     */
    Next2Step,
    Last,
    Finish
}
