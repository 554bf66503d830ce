/*
 * Binds the navigation bar layout. inflate builds the view tree and bind looks up each required
 * child by id, then keeps them in final fields. bind fails with a NullPointerException naming the
 * first id it cannot find, and the root must be a LinearLayout or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.nav_bar.NavBarButtonView;

public final class NavBarBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView drinksIcon;

  public final ImageView showcaseIcon;

  public final NavBarButtonView mascotTab;

  public final NavBarButtonView notificationsTab;

  public final FrameLayout tabSelector;

  public final NavBarButtonView settingsTab;

  public final NavBarButtonView statsTab;

  public NavBarBinding(LinearLayout rootView, ImageView imageIconDrinks,
      ImageView imageIconShowcase, NavBarButtonView tabMascot,
      NavBarButtonView tabNotifications, FrameLayout tabSelector,
      NavBarButtonView tabSettings, NavBarButtonView tabStats) {
    this.root = rootView;
    this.drinksIcon = imageIconDrinks;
    this.showcaseIcon = imageIconShowcase;
    this.mascotTab = tabMascot;
    this.notificationsTab = tabNotifications;
    this.tabSelector = tabSelector;
    this.settingsTab = tabSettings;
    this.statsTab = tabStats;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static NavBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavBarBinding bind(View rootView) {
    int id;
    // Children are looked up in a fixed order. The first missing one breaks out of the block while
    // id still holds its value, so the error names exactly that view.
    missingId: {
      id = R.id.image_icon_drinks;
      ImageView imageIconDrinks = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIconDrinks == null) {
        break missingId;
      }

      id = R.id.image_icon_showcase;
      ImageView imageIconShowcase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIconShowcase == null) {
        break missingId;
      }

      id = R.id.tab_mascot;
      NavBarButtonView tabMascot = (NavBarButtonView) ViewBindings.findChildViewById(rootView, id);
      if (tabMascot == null) {
        break missingId;
      }

      id = R.id.tab_notifications;
      NavBarButtonView tabNotifications = (NavBarButtonView) ViewBindings.findChildViewById(rootView, id);
      if (tabNotifications == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      FrameLayout tabSelector = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.tab_settings;
      NavBarButtonView tabSettings = (NavBarButtonView) ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }

      id = R.id.tab_stats;
      NavBarButtonView tabStats = (NavBarButtonView) ViewBindings.findChildViewById(rootView, id);
      if (tabStats == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new NavBarBinding((LinearLayout) rootView, imageIconDrinks, imageIconShowcase,
          tabMascot, tabNotifications, tabSelector, tabSettings, tabStats);
    }
    // Turns the id into its resource name for the message, for example the name of tab_stats when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
