/*
 * Holds typed references to the views of the notification settings tab layout, all found once when
 * the binding is created. inflate creates the layout and hands it to bind, which resolves each
 * child id in a fixed order and throws if any is missing. As a result, a binding returned by bind
 * never holds a null view. getRoot returns the layout's top LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.notification_type.NotificationTypeView;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceGroupView;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

public final class ScreenTabNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PreferenceGroupView groupNotifications;

  @NonNull
  public final PreferenceGroupView groupPermission;

  @NonNull
  public final PreferenceItemView itemAutostart;

  @NonNull
  public final PreferenceItemView itemBatterySaver;

  @NonNull
  public final PreferenceItemView itemCheckSettings;

  @NonNull
  public final PreferenceItemView itemEnabled;

  @NonNull
  public final PreferenceItemView itemFaq;

  @NonNull
  public final PreferenceItemView itemFrequency;

  @NonNull
  public final PreferenceItemView itemPeriod;

  @NonNull
  public final PreferenceItemView itemRingtone;

  @NonNull
  public final NotificationTypeView notificationType;

  /**
   * bind calls this only after every view has been found, and the constructor itself checks
   * nothing.
   */
  public ScreenTabNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceGroupView groupNotifications, @NonNull PreferenceGroupView groupPermission,
      @NonNull PreferenceItemView itemAutostart, @NonNull PreferenceItemView itemBatterySaver,
      @NonNull PreferenceItemView itemCheckSettings, @NonNull PreferenceItemView itemEnabled,
      @NonNull PreferenceItemView itemFaq, @NonNull PreferenceItemView itemFrequency,
      @NonNull PreferenceItemView itemPeriod, @NonNull PreferenceItemView itemRingtone,
      @NonNull NotificationTypeView notificationType) {
    this.root = rootView;
    this.groupNotifications = groupNotifications;
    this.groupPermission = groupPermission;
    this.itemAutostart = itemAutostart;
    this.itemBatterySaver = itemBatterySaver;
    this.itemCheckSettings = itemCheckSettings;
    this.itemEnabled = itemEnabled;
    this.itemFaq = itemFaq;
    this.itemFrequency = itemFrequency;
    this.itemPeriod = itemPeriod;
    this.itemRingtone = itemRingtone;
    this.notificationType = notificationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTabNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTabNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the inflater returns the layout root rather
    // than the parent. The parent still supplies layout params, and when attaching is requested it
    // is done separately through addView.
    View root = inflater.inflate(R.layout.screen_tab_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTabNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. A complete
    // run returns from inside the block and never reaches the throw below it.
    missingId: {
      id = R.id.group_notifications;
      // The lookups run in this fixed order, so when several views are missing, only the first of
      // them in this order is reported.
      PreferenceGroupView groupNotifications = ViewBindings.findChildViewById(rootView, id);
      if (groupNotifications == null) {
        break missingId;
      }

      id = R.id.group_permission;
      PreferenceGroupView groupPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupPermission == null) {
        break missingId;
      }

      id = R.id.item_autostart_preference;
      PreferenceItemView itemAutostart = ViewBindings.findChildViewById(rootView, id);
      if (itemAutostart == null) {
        break missingId;
      }

      id = R.id.item_battery_saver;
      PreferenceItemView itemBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (itemBatterySaver == null) {
        break missingId;
      }

      id = R.id.item_check_settings_notify;
      PreferenceItemView itemCheckSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckSettings == null) {
        break missingId;
      }

      id = R.id.item_enabled;
      PreferenceItemView itemEnabled = ViewBindings.findChildViewById(rootView, id);
      if (itemEnabled == null) {
        break missingId;
      }

      id = R.id.item_faq;
      PreferenceItemView itemFaq = ViewBindings.findChildViewById(rootView, id);
      if (itemFaq == null) {
        break missingId;
      }

      id = R.id.item_frequency;
      PreferenceItemView itemFrequency = ViewBindings.findChildViewById(rootView, id);
      if (itemFrequency == null) {
        break missingId;
      }

      id = R.id.item_period;
      PreferenceItemView itemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemPeriod == null) {
        break missingId;
      }

      id = R.id.item_ringtone;
      PreferenceItemView itemRingtone = ViewBindings.findChildViewById(rootView, id);
      if (itemRingtone == null) {
        break missingId;
      }

      id = R.id.notification_type;
      NotificationTypeView notificationType = ViewBindings.findChildViewById(rootView, id);
      if (notificationType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a LinearLayout root view, and any other
      // view type fails here with a ClassCastException.
      return new ScreenTabNotificationBinding((LinearLayout) rootView, groupNotifications,
          groupPermission, itemAutostart, itemBatterySaver, itemCheckSettings, itemEnabled, itemFaq,
          itemFrequency, itemPeriod, itemRingtone, notificationType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing item_faq
    // is reported with a name ending in id/item_faq.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers of inflate and bind see this
    // type when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
