package unnamed;

/**
 * Component of the service locator that hands out onboarding's own preferences.
 */
public interface OnboardingComponent extends Component {
    /**
     * Returns the preferences onboarding writes its finished flag and time to.
     */
    OnboardingPreferences getPreferences();
}
