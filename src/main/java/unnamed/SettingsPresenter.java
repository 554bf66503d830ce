package unnamed;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

/**
 * One section of the Settings tab: it shows the stored values on the tab's binding, and may take
 * an activity result the tab receives (true when it consumed it).
 */
public interface SettingsPresenter {
    void refresh(ViewBinding binding);

    /**
     * Sections that start no activity keep this default, so the result passes on to the others.
     */
    default boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
