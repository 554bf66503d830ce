package unnamed;

import android.content.Context;
import java.util.UUID;

/**
 * The install and this launch (the "application" file): the install id, when onboarding was
 * shown and last finished, and whether this launch has had its daily prompts.
 */
public final class AppSession {
    public final PreferenceStore storage;
    private boolean checked;

    public AppSession(PreferenceStore storage) {
        this.storage = storage;
    }

    public void putLong(String key, long value) {
        storage.putLong(key, value);
    }

    /** The key under which the time onboarding was shown is kept. */
    public String getKey() {
        return "onboarding_shown_time";
    }

    public void setLastOpened(long time) {
        storage.putLong("last_opened_time", time);
    }

    /** An id of this install, made on first use. */
    public synchronized String getId() {
        // synchronized, so two first calls cannot generate and store two different ids. Once
        // stored, the id is kept.
        String id = storage.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            storage.putString("install_id", id);
        }
        return id;
    }

    /** A new launch: its daily prompts are still to come. */
    public synchronized void reset() {
        checked = false;
    }

    /** The first call of a launch passes; later ones are blocked so prompts come once a launch. */
    public synchronized boolean shouldBlock(Context context) {
        // Read before setting. The first call after reset() returns false, and every later call
        // returns true until the next reset().
        boolean blocked = checked;
        checked = true;
        return blocked;
    }
}
