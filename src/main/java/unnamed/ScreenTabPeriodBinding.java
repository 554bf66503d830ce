/*
 * Typed holder for the drinking-period page: the period group, a back button, the set-days and
 * start/finish items, one item per weekday, and a start and a finish item for each weekday. bind
 * looks up the 26 views from a table of ids and passes them as one array to the private
 * constructor, which assigns them to fields by index. The id table and the constructor must
 * therefore list the views in the same order. A missing view ends in an exception rather than a
 * partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceGroupView;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.screen_tab_period, the drinking-period page of ScreenActivity.
 */
public final class ScreenTabPeriodBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final PreferenceGroupView groupPeriod;
    public final ImageView buttonBack;
    public final PreferenceItemView itemSetDays;
    public final PreferenceItemView itemTimeStart;
    public final PreferenceItemView itemTimeFinish;
    public final PreferenceItemView itemMonday;
    public final PreferenceItemView itemTuesday;
    public final PreferenceItemView itemWednesday;
    public final PreferenceItemView itemThursday;
    public final PreferenceItemView itemFriday;
    public final PreferenceItemView itemSaturday;
    public final PreferenceItemView itemSunday;
    public final PreferenceItemView itemPeriodMondayStart;
    public final PreferenceItemView itemPeriodMondayFinish;
    public final PreferenceItemView itemPeriodTuesdayStart;
    public final PreferenceItemView itemPeriodTuesdayFinish;
    public final PreferenceItemView itemPeriodWednesdayStart;
    public final PreferenceItemView itemPeriodWednesdayFinish;
    public final PreferenceItemView itemPeriodThursdayStart;
    public final PreferenceItemView itemPeriodThursdayFinish;
    public final PreferenceItemView itemPeriodFridayStart;
    public final PreferenceItemView itemPeriodFridayFinish;
    public final PreferenceItemView itemPeriodSaturdayStart;
    public final PreferenceItemView itemPeriodSaturdayFinish;
    public final PreferenceItemView itemPeriodSundayStart;
    public final PreferenceItemView itemPeriodSundayFinish;

    /**
     * Index i of views is the view found for ids[i] in bind. Adding or moving a view means
     * changing both lists at the same position; otherwise a field gets the wrong view or a cast
     * fails. The constructor is private, so bind's null check always runs first.
     */
    private ScreenTabPeriodBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        // Each cast throws ClassCastException if the view with that id has another type in the
        // layout.
        this.groupPeriod = (PreferenceGroupView) views[0];
        this.buttonBack = (ImageView) views[1];
        this.itemSetDays = (PreferenceItemView) views[2];
        this.itemTimeStart = (PreferenceItemView) views[3];
        this.itemTimeFinish = (PreferenceItemView) views[4];
        this.itemMonday = (PreferenceItemView) views[5];
        this.itemTuesday = (PreferenceItemView) views[6];
        this.itemWednesday = (PreferenceItemView) views[7];
        this.itemThursday = (PreferenceItemView) views[8];
        this.itemFriday = (PreferenceItemView) views[9];
        this.itemSaturday = (PreferenceItemView) views[10];
        this.itemSunday = (PreferenceItemView) views[11];
        // From index 12 the entries come in start/finish pairs, Monday first: index 12 + 2k is the
        // start and 13 + 2k the finish of weekday k. Sunday (k = 6) is therefore 24 and 25.
        this.itemPeriodMondayStart = (PreferenceItemView) views[12];
        this.itemPeriodMondayFinish = (PreferenceItemView) views[13];
        this.itemPeriodTuesdayStart = (PreferenceItemView) views[14];
        this.itemPeriodTuesdayFinish = (PreferenceItemView) views[15];
        this.itemPeriodWednesdayStart = (PreferenceItemView) views[16];
        this.itemPeriodWednesdayFinish = (PreferenceItemView) views[17];
        this.itemPeriodThursdayStart = (PreferenceItemView) views[18];
        this.itemPeriodThursdayFinish = (PreferenceItemView) views[19];
        this.itemPeriodFridayStart = (PreferenceItemView) views[20];
        this.itemPeriodFridayFinish = (PreferenceItemView) views[21];
        this.itemPeriodSaturdayStart = (PreferenceItemView) views[22];
        this.itemPeriodSaturdayFinish = (PreferenceItemView) views[23];
        this.itemPeriodSundayStart = (PreferenceItemView) views[24];
        this.itemPeriodSundayFinish = (PreferenceItemView) views[25];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout attributes have no container to resolve
     * against; the caller places the returned root itself.
     */
    public static ScreenTabPeriodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached keeps the returned view the layout's root, which bind needs. Parent must
     * be non-null when attachToParent is true.
     */
    public static ScreenTabPeriodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_tab_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static ScreenTabPeriodBinding bind(View rootView) {
        // The order of this table fixes the index each constructor line reads; the weekday pairs
        // there depend on it.
        int[] ids = {
                R.id.group_period,
                R.id.button_back,
                R.id.item_set_days,
                R.id.item_time_start,
                R.id.item_time_finish,
                R.id.item_monday,
                R.id.item_tuesday,
                R.id.item_wednesday,
                R.id.item_thursday,
                R.id.item_friday,
                R.id.item_saturday,
                R.id.item_sunday,
                R.id.item_period_monday_start,
                R.id.item_period_monday_finish,
                R.id.item_period_tuesday_start,
                R.id.item_period_tuesday_finish,
                R.id.item_period_wednesday_start,
                R.id.item_period_wednesday_finish,
                R.id.item_period_thursday_start,
                R.id.item_period_thursday_finish,
                R.id.item_period_friday_start,
                R.id.item_period_friday_finish,
                R.id.item_period_saturday_start,
                R.id.item_period_saturday_finish,
                R.id.item_period_sunday_start,
                R.id.item_period_sunday_finish
        };
        // Lookups run in table order, so the first null stops the loop and later ids are never
        // searched. Example: if item_tuesday is absent, n reaches 6 with views 0 to 5 filled, and
        // the exception names item_tuesday.
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The layout's root must be a LinearLayout for this cast, which also gives getRoot its
        // type.
        return new ScreenTabPeriodBinding((LinearLayout) rootView, views);
    }
}
