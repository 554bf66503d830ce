/*
 * Notified with the menu and its MenuItem, once when an item is preselected and once when it is
 * chosen.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface MenuItemListener {
  void onMenuItemPreselected(androidx.appcompat.view.menu.e menu, @NonNull MenuItem item);

  void onMenuItemChosen(androidx.appcompat.view.menu.e menu, @NonNull MenuItem item);
}
