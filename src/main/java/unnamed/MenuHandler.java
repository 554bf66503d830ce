/*
 * Menu callbacks where only menu creation and item selection must be implemented; closing and
 * preparing default to doing nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuHandler {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {

    }

    default void onPrepareMenu(Menu menu) {

    }
}
