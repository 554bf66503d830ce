package unnamed;

/**
 * What onboarding itself keeps (the "application" file): that it was finished, and when.
 */
public final class OnboardingPreferences {
    public final Dependency storage;

    public OnboardingPreferences(Dependency storage) {
        this.storage = storage;
    }

    /** Onboarding has run to its end. */
    public void finish() {
        // Two separate writes: the flag, then the wall-clock time in milliseconds.
        storage.putBoolean("onboarding_finished", true);
        storage.putLong("onboarding_finished_time", System.currentTimeMillis());
    }
}
