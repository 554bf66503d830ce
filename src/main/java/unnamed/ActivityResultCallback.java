package unnamed;

import android.annotation.SuppressLint;

/**
 * A method which processes a result from an activity
 */
public interface ActivityResultCallback<O> {
    /**
     * Called with result of an activity
     *
     * @param result returned by the activity
     */
    void onActivityResult(@SuppressLint("UnknownNullness") O result);
}
