package unnamed;

/**
 * Called once a dialog has saved its change.
 */
public interface ChangeCallback {
    /**
     * Runs only after the change is stored, so the listener can read the new value.
     */
    void onChanged();
}
