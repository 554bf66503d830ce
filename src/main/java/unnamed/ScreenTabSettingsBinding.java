/*
 * Typed holder for the 29 views under the Settings tab's ScrollView root: eight group views and
 * the items in them, such as subscription, language, units, Google Fit, water-calculator inputs,
 * display and version. bind looks the views up from an id table in order and stops with an
 * exception at the first absent one. It passes the complete array to the private constructor,
 * which casts each entry by index into its field. inflate creates the layout and hands its root to
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceGroupView;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

/**
 * Holds the views of R.layout.screen_tab_settings, the Settings tab (callers also name it
 * SettingsBinding or PreferencesBinding). The root is a ScrollView.
 */
public final class ScreenTabSettingsBinding implements ViewBinding {

    public final ScrollView rootView;
    public final PreferenceGroupView subscriptionGroup;
    public final PreferenceItemView itemSubscription;
    public final PreferenceItemView itemSubscriptionSpecOffer;
    public final PreferenceItemView itemSubscriptionAbout;
    public final PreferenceGroupView preferences;
    public final PreferenceItemView itemNotice;
    public final PreferenceItemView itemLanguage;
    public final PreferenceItemView itemUnits;
    public final PreferenceItemView itemSync;
    public final PreferenceGroupView googleFitGroup;
    public final PreferenceItemView itemGoogleFitInstall;
    public final PreferenceItemView itemGoogleFitSync;
    public final PreferenceGroupView preferenceItems;
    public final PreferenceItemView itemWaterCalculator;
    public final PreferenceItemView itemSex;
    public final PreferenceItemView itemWeight;
    public final PreferenceItemView itemBodyType;
    public final PreferenceItemView itemDailyGoal;
    public final PreferenceItemView itemActiveDay;
    public final PreferenceItemView itemFlexNorm;
    public final PreferenceItemView itemCaffeine;
    public final PreferenceGroupView drinksGroup;
    public final PreferenceGroupView displayGroup;
    public final PreferenceItemView itemHydrationBase;
    public final PreferenceItemView itemDetailedUnits;
    public final PreferenceGroupView activityGroup;
    public final PreferenceItemView itemPlantProgress;
    public final PreferenceGroupView aboutGroup;
    public final PreferenceItemView itemVersion;

    /**
     * views[i] holds the view found for ids[i], so a new view needs its id and its assignment at
     * the same index in both lists. The groups sit at indexes 0, 4, 9, 12, 21, 22, 25 and 27. Each
     * cast fails if the layout gives that id another view type.
     */
    private ScreenTabSettingsBinding(ScrollView rootView, View[] views) {
        this.rootView = rootView;
        this.subscriptionGroup = (PreferenceGroupView) views[0];
        this.itemSubscription = (PreferenceItemView) views[1];
        this.itemSubscriptionSpecOffer = (PreferenceItemView) views[2];
        this.itemSubscriptionAbout = (PreferenceItemView) views[3];
        this.preferences = (PreferenceGroupView) views[4];
        this.itemNotice = (PreferenceItemView) views[5];
        this.itemLanguage = (PreferenceItemView) views[6];
        this.itemUnits = (PreferenceItemView) views[7];
        this.itemSync = (PreferenceItemView) views[8];
        this.googleFitGroup = (PreferenceGroupView) views[9];
        this.itemGoogleFitInstall = (PreferenceItemView) views[10];
        this.itemGoogleFitSync = (PreferenceItemView) views[11];
        this.preferenceItems = (PreferenceGroupView) views[12];
        this.itemWaterCalculator = (PreferenceItemView) views[13];
        this.itemSex = (PreferenceItemView) views[14];
        this.itemWeight = (PreferenceItemView) views[15];
        this.itemBodyType = (PreferenceItemView) views[16];
        this.itemDailyGoal = (PreferenceItemView) views[17];
        this.itemActiveDay = (PreferenceItemView) views[18];
        this.itemFlexNorm = (PreferenceItemView) views[19];
        this.itemCaffeine = (PreferenceItemView) views[20];
        // drinksGroup and displayGroup are adjacent at 21 and 22, so no item of drinksGroup has a
        // field in this binding.
        this.drinksGroup = (PreferenceGroupView) views[21];
        this.displayGroup = (PreferenceGroupView) views[22];
        this.itemHydrationBase = (PreferenceItemView) views[23];
        this.itemDetailedUnits = (PreferenceItemView) views[24];
        this.activityGroup = (PreferenceGroupView) views[25];
        this.itemPlantProgress = (PreferenceItemView) views[26];
        this.aboutGroup = (PreferenceGroupView) views[27];
        this.itemVersion = (PreferenceItemView) views[28];
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the root is created without a container
     * and the caller places it.
     */
    public static ScreenTabSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached keeps the returned view the ScrollView itself, not the parent. With
     * attachToParent true, parent must be non-null.
     */
    public static ScreenTabSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_tab_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static ScreenTabSettingsBinding bind(View rootView) {
        // The order of this table sets the index each constructor line reads; reordering one
        // without the other mixes up the fields.
        int[] ids = {
                R.id.subscription_group,
                R.id.item_subscription,
                R.id.item_subscription_spec_offer,
                R.id.item_subscription_about,
                R.id.preferences,
                R.id.item_notice,
                R.id.item_language,
                R.id.item_units,
                R.id.item_sync,
                R.id.google_fit_group,
                R.id.item_google_fit_install,
                R.id.item_google_fit_sync,
                R.id.preference_items,
                R.id.item_water_calculator,
                R.id.item_sex,
                R.id.item_weight,
                R.id.item_body_type,
                R.id.item_daily_goal,
                R.id.item_active_day,
                R.id.item_flex_norm,
                R.id.item_caffeine,
                R.id.drinks_group,
                R.id.display_group,
                R.id.item_hydration_base,
                R.id.item_detailed_units,
                R.id.activity_group,
                R.id.item_plant_progress,
                R.id.about_group,
                R.id.item_version
        };
        // Example: if item_units (index 7) is absent, entries 0 to 6 are found and the loop throws
        // at n = 7 with item_units' resource name. Later ids are never searched.
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast requires the layout's root to be a ScrollView, the type getRoot returns.
        return new ScreenTabSettingsBinding((ScrollView) rootView, views);
    }
}
