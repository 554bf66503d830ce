package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

import java.util.concurrent.Executor;

/**
 * The Showcase tab (the nav bar's centre button): every drink of the drinks store in a
 * DrinkListView, the available ones apart from the locked ones. A chosen drink is put on the
 * Main tab's drink pager, or opened in the drink constructor.
 */
public class ShowcaseFragment extends Fragment {
    public final Executor executor;
    public final Handler handler;
    public final DrinkListView drinkListView = new DrinkListView();
    public MainTabActivity activity;
    public View view;

    public ShowcaseFragment(Executor executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    /**
     * Fills the tab's view with the drinks list. With refreshOnResume false the list is built
     * once here; with true it is built at the next onResume.
     */
    public void attach(MainTabActivity activity, View view, boolean refreshOnResume) {
        this.activity = activity;
        this.view = view;
        // Only the two lists are looked up now; filling them waits for onResume.
        if (refreshOnResume) {
            drinkListView.activeList = view.findViewById(com.velbetra.drinkwater.R.id.list_active);
            drinkListView.inactiveList = view.findViewById(com.velbetra.drinkwater.R.id.list_inactive);
        } else {
            drinkListView.initViews(activity, view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is made once in attach and reused, so it is taken off its old parent first, as
        // a view can have only one parent.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * Drinks may have changed in the constructor or the settings: the store is read on the
     * executor and the list rebuilt on the main thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Before attach there is no list to refresh.
        if (activity == null || view == null) return;
        executor.execute(() -> {
            // The store is read off the main thread; the views change only from the handler's
            // thread.
            DrinkDatabase.getInstance().getDrinks();
            handler.post(() -> drinkListView.refreshList(activity));
        });
    }

    /**
     * Puts the drink on the Main tab's drink pager, stored so that it stays there, and shows the
     * Main tab.
     */
    public void openDrink(int drinkId) {
        executor.execute(() -> {
            DrinkDatabase drinks = DrinkDatabase.getInstance();
            Drink drink = drinks.getDrink(drinkId);
            // An unknown id does nothing: nothing is saved and the tab stays.
            if (drink == null) return;
            // A drink already on the pager is not saved again.
            if (!drink.isPage()) {
                // Mask 111 keeps every field but the page flag.
                drinks.saveDrink(ItemUtilsKt.copyItemWithDefaults(drink, 0, 0, 0, null, true, 0, null, 111, null));
            }
            handler.post(() -> {
                // activity stays null if attach was never called.
                if (activity != null) activity.selectMainTab();
            });
        });
    }
}
