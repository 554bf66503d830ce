package unnamed;

import android.view.View;

/**
 * Base interface for view callbacks
 */
public interface ViewCallbacks<T extends View> {
    void onShow(T view);

    void onHide(T view);
}
