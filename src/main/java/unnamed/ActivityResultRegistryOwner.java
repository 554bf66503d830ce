package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Exposes an {@link androidx.activity.result.ActivityResultRegistry}.
 */
public interface ActivityResultRegistryOwner {

    /**
     * Returns the {@link
     * androidx.activity.result.ActivityResultRegistry}.
     *
     * @return the {@link
     * androidx.activity.result.ActivityResultRegistry}.
     */
    ActivityResultRegistry getActivityResultRegistry();
}
