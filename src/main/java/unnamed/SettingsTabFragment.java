/*
 * Settings tab whose view is built ahead of time by inflateScreen and handed out by onCreateView;
 * a lock and condition make onCreateView wait until that build is done. inflateScreen creates the
 * binding and an ordered array of SettingsPresenter objects. refreshItems has each presenter
 * refresh the binding, then rebuilds the drink rows, which itemViews tracks by drink id. Pausing
 * the tab reschedules alarms on the IO executor, and the change callbacks refresh this tab and the
 * Main tab.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.Notification.AlarmReceiver;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SettingsTabFragment extends Fragment {

    /**
     * Presenters in the order inflateScreen builds them; an activity result goes to the first one
     * that handles it.
     */
    public SettingsPresenter[] preferenceItems;

    public ContextThemeWrapper themeWrapper;

    public HashMap<Integer, PreferenceItemView> itemViews = new HashMap<>();

    /**
     * Guards binding, preferenceItems and inflated between inflateScreen and the view callbacks.
     * ready is signalled once inflated is set.
     */
    public final Lock lock = new ReentrantLock();
    public Condition ready = lock.newCondition();
    public boolean inflated = false;
    public ScreenTabSettingsBinding binding;

    public final Executor executor;

    public SettingsTabFragment(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops at the first presenter that claims the result. Only if none does is the result
        // passed to the base class.
        for (SettingsPresenter p : preferenceItems) {
            if (p.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Waits until inflateScreen has built the binding.
        lock.lock();
        try {
            // Checking inflated first means a build that has already finished is not waited for.
            // await releases the lock while waiting, which lets inflateScreen take it.
            if (!inflated) {
                ready.await();
            }
        } catch (InterruptedException ignored) {
        } catch (Throwable ignored) {
        } finally {
            lock.unlock();
        }
        // After an interrupted or failed wait, binding may still be null, and then no view is
        // returned.
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Alarm rescheduling runs on the IO executor rather than on the calling thread.
        App.getIoExecutor().execute(SettingsTabFragment::resetAlarm);
    }

    public static void resetAlarm() {
        AlarmReceiver.rescheduleAlarms(App.getAppContext(), true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // tryLock makes onResume skip the refresh, rather than block, while inflateScreen holds
        // the lock.
        boolean locked = lock.tryLock();
        if (!locked) {
            return;
        }
        try {
            // A fragment not attached to an activity is not refreshed.
            if (getActivity() == null) {
                return;
            }

            refreshItems();
        } finally {
            lock.unlock();
        }
    }

    public void bindPreferenceWidget() {
        for (SettingsPresenter p : preferenceItems) {
            // Only the first WaterPreferencesPresenter in the array recalculates goals from the
            // binding.
            if (p instanceof WaterPreferencesPresenter) {
                ((WaterPreferencesPresenter) p).recalculateGoals(binding);
                break;
            }
        }
    }

    public void inflateScreen(MainTabActivity activity) {
        // The lock is held for the whole build, so onCreateView and onResume cannot see a
        // half-built binding or presenter array.
        lock.lock();

        TypedValue typedValue = new TypedValue();
        // The activity theme's preferenceTheme attribute gives the style that themeWrapper applies
        // to drink rows created later.
        activity.getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        themeWrapper = new ContextThemeWrapper(activity, typedValue.resourceId);

        binding = ScreenTabSettingsBinding.bind(activity.getLayoutInflater().inflate(R.layout.screen_tab_settings, null));

        // Each presenter is built with the new binding. SubscriptionItemPreference, for one, wires
        // its click listener and refreshes inside its constructor.
        preferenceItems = new SettingsPresenter[]{
                new SubscriptionItemPreference(binding),
                new ProfileSettingsPresenter(binding, activity),
                new WaterPreferencesPresenter(binding, activity),
                new SettingsSectionPresenter(binding, activity),
                new SimpleSettingsSection(binding),
                new ActivitySettingsSection(binding, activity),
                new StaticSettingsSection(binding)
        };

        inflated = true;
        // Wakes an onCreateView that is already waiting. One that arrives later sees inflated set
        // and does not wait.
        ready.signal();
        lock.unlock();
    }

    public void refreshItems() {
        for (SettingsPresenter p : preferenceItems) {
            p.refresh(binding);
        }

        // Presenters refresh first, then the drink rows are rebuilt.
        rebuildViews();
    }

    public void updateDrinkView(Drink drink) {
        // itemViews is keyed by drink id. A known drink has its existing view updated in place
        // rather than a new one added.
        PreferenceItemView view = itemViews.get(drink.getId());

        UnitSystem unitSystem = AppGraph.INSTANCE.getPreferences().getUnitSystem();

        if (view != null) {
            // A favorite custom drink keeps its existing row unchanged.
            if (drink.isCustom() && ((Drink.DrinkRecipe) drink).isFavorite()) {
                return;
            }

            // GLASS, CUP and BOTTLE get fixed capacity titles; other types show the drink's own
            // name.
            switch (drink.getDrinkType()) {
                case GLASS:
                    view.setTitle(R.string.pref_title_capacity_small);
                    break;
                case CUP:
                    view.setTitle(R.string.pref_title_capacity_medium);
                    break;
                case BOTTLE:
                    view.setTitle(R.string.pref_title_capacity_big);
                    break;
                default:
                    view.setTitle(drink.getName(App.getAppContext()));
            }
            view.setDesc(drink.formatCapacity(App.getAppContext(), unitSystem));
            return;
        }

        if (drink.isCustom() && ((Drink.DrinkRecipe) drink).isFavorite()) {
            return;
        }

        // For example, a custom drink with id 7 gets the tag constructor_7, and a built-in one
        // gets drink_7.
        String tag = drink.isCustom() ? "constructor_" : "drink_";
        PreferenceItemView itemView = new PreferenceItemView(themeWrapper);
        itemView.setTag(tag + drink.getId());
        itemView.setTitle(drink.getName(App.getAppContext()));
        itemView.setDesc(drink.formatCapacity(App.getAppContext(), unitSystem));
        itemViews.put(drink.getId(), itemView);

        // Custom drinks are recorded in itemViews but not added to drinksGroup, so later passes
        // take the update path for them.
        if (drink.isCustom()) {
            return;
        }

        // Only GLASS, CUP and BOTTLE rows are added to drinksGroup; other built-in types are only
        // recorded in itemViews.
        switch (drink.getDrinkType()) {
            case GLASS:
                itemView.setTitle(R.string.pref_title_capacity_small);
                binding.drinksGroup.addItem(itemView);
                break;
            case CUP:
                itemView.setTitle(R.string.pref_title_capacity_medium);
                binding.drinksGroup.addItem(itemView);
                break;
            case BOTTLE:
                itemView.setTitle(R.string.pref_title_capacity_big);
                binding.drinksGroup.addItem(itemView);
                break;
        }
    }

    public final void rebuildViews() {
        boolean pro = AppStateUtils.isPro();
        // The TreeMap is keyed by drink id and iterated in ascending id order, which is the order
        // in which new rows are added.
        TreeMap<Integer, Drink> activeDrinks = DrinkDatabase.getInstance().getDrinks(true, pro);

        for (Drink drink : activeDrinks.values()) {
            updateDrinkView(drink);
        }

        // Any view whose id is not in activeDrinks is removed from drinksGroup and forgotten, so
        // the drink is added again once it is active.
        for (Iterator<Map.Entry<Integer, PreferenceItemView>> it = itemViews.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, PreferenceItemView> entry = it.next();
            if (activeDrinks.get(entry.getKey()) != null) {
                continue;
            }

            binding.drinksGroup.removeItem(entry.getValue());
            // Removing through the iterator avoids a ConcurrentModificationException while
            // itemViews is being walked.
            it.remove();
        }
    }

    /**
     * A profile or goal setting changed: the calculator's goals follow it, the tab shows the stored
     * values, and the Main tab shows the new goal at once.
     */
    public void onSettingsChanged() {
        bindPreferenceWidget();
        refreshItems();
        // The Main tab is updated only when the host activity is a MainTabActivity.
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).getMainTabFragment().runUpdate(true, null);
        }
    }

    /** The profile changed the day's goal: the reminders are armed again for it. */
    public void onProfileChanged() {
        App.getIoExecutor().execute(SettingsTabFragment::resetAlarm);
    }

    /** The units changed: the drink capacities and the Main tab's amounts are shown in the new unit. */
    public void updateUnits() {
        rebuildViews();
        if (getActivity() instanceof MainTabActivity) {
            MainFragment main = ((MainTabActivity) getActivity()).getMainTabFragment();
            main.runUpdate(true, null);
            if (main.tabController != null) {
                // Both page lists are walked, so each DrinkFragment in either list shows
                // capacities in the new unit.
                for (Fragment page : main.tabController.fragments) {
                    if (page instanceof DrinkFragment) ((DrinkFragment) page).showCapacity();
                }
                for (Fragment page : main.tabController.secondaryFragments) {
                    if (page instanceof DrinkFragment) ((DrinkFragment) page).showCapacity();
                }
            }
        }
    }
}
