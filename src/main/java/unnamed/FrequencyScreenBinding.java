/*
 * Holds typed references to the views of the frequency settings screen layout: a LinearLayout
 * root, a back button, two preference groups and three preference items. inflate builds the layout
 * and hands its root to bind. bind looks up every child by id in a fixed order and throws on the
 * first one that is absent, so a binding that gets built always has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceGroupView;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

public final class FrequencyScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final PreferenceGroupView frequencyGroup;

  @NonNull
  public final PreferenceGroupView periodGroup;

  @NonNull
  public final PreferenceItemView frequencyAdaptiveItem;

  @NonNull
  public final PreferenceItemView frequencyNormalItem;

  @NonNull
  public final PreferenceItemView periodItem;

  public FrequencyScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull PreferenceGroupView frequencyGroup,
      @NonNull PreferenceGroupView periodGroup, @NonNull PreferenceItemView frequencyAdaptiveItem,
      @NonNull PreferenceItemView frequencyNormalItem, @NonNull PreferenceItemView periodItem) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.frequencyGroup = frequencyGroup;
    this.periodGroup = periodGroup;
    this.frequencyAdaptiveItem = frequencyAdaptiveItem;
    this.frequencyNormalItem = frequencyNormalItem;
    this.periodItem = periodItem;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed narrower than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's root rather than the parent.
    // The root is added manually afterwards, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.screen_notification_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each successful lookup falls through to the next. Any null breaks out of the labeled block
    // to the throw below, with id still naming the view that failed.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.group_frequency;
      PreferenceGroupView frequencyGroup = ViewBindings.findChildViewById(rootView, id);
      if (frequencyGroup == null) {
        break missingId;
      }

      id = R.id.group_period;
      PreferenceGroupView periodGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodGroup == null) {
        break missingId;
      }

      id = R.id.item_frequency_adaptive;
      PreferenceItemView frequencyAdaptiveItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyAdaptiveItem == null) {
        break missingId;
      }

      id = R.id.item_frequency_normal;
      PreferenceItemView frequencyNormalItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyNormalItem == null) {
        break missingId;
      }

      id = R.id.item_period;
      PreferenceItemView periodItem = ViewBindings.findChildViewById(rootView, id);
      if (periodItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FrequencyScreenBinding((LinearLayout) rootView, backButton, frequencyGroup,
          periodGroup, frequencyAdaptiveItem, frequencyNormalItem, periodItem);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
