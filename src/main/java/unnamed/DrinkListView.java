/*
 * Fills two flexbox lists with drink rows. Active rows go to list_active and open a reminder
 * dialog when tapped; the rest go to list_inactive and open the subscription screen. initViews
 * finds both layouts and must run before refreshList, which rebuilds every row from the drink
 * database on each call.
 */
package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;

import java.util.ArrayList;
import java.util.Map;

public class DrinkListView {
    public FlexboxLayout activeList;
    public FlexboxLayout inactiveList;
    public final ArrayList<DrinkRow> drinkRows = new ArrayList<>();

    public static void openSubscription(DrinkRow drinkRow) {
        // Locked rows open the subscription screen with the reward the achievement rules give for
        // a FUNCTIONAL_BLOCKED trigger at the DRINKS level. The tapped row itself is not used.
        AchievementReward reward = ServiceLocator.instance.get(AchievementRepository.class).getRules().getReward(AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, AchievementRules.UserLevel.DRINKS);
        SubscriptionActivity.start(App.getAppContext(), reward, AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, AchievementRules.UserLevel.DRINKS);
    }

    public void initViews(MainTabActivity activity, View view) {
        activeList = view.findViewById(R.id.list_active);
        inactiveList = view.findViewById(R.id.list_inactive);

        refreshList(activity);
    }

    public void refreshList(MainTabActivity activity) {
        // Rows and both layouts are cleared first so that repeated refreshes do not duplicate
        // rows.
        drinkRows.clear();
        activeList.removeAllViewsInLayout();
        inactiveList.removeAllViewsInLayout();

        boolean pro = AppStateUtils.isPro();
        boolean detailedUnits = AppGraph.INSTANCE.getUnitSettings().isDetailed();
        Map<Integer, Drink> drinks = DrinkDatabase.getInstance().getDrinks();
        for (Map.Entry<Integer, Drink> entry: drinks.entrySet()) {
            Drink drink = entry.getValue();

            // Drinks whose type code is at or below BOTTLE's index appear in neither list.
            if (drink.getTypeCode() <= DrinkType.BOTTLE.getIndex())
                continue;


            DrinkRow drinkRow = new DrinkRow(activity, drink);
            // A drink is inactive (locked) when shouldShowUnit says so: never for a subscriber or
            // an own recipe, never for the free presets; juice follows the detailed-units flag.
            drinkRow.setInactive(drink.shouldShowUnit(pro, detailedUnits));
            drinkRows.add(drinkRow);
        }

        // Each listener is created once and shared by all rows of its kind.
        DrinkRow.RowClickListener rowClickListenerLocked = DrinkListView::openSubscription;
        DrinkRow.RowClickListener rowClickListenerUnlocked = (drinkRow) -> confirmAndOpen(activity, drinkRow);
        for (DrinkRow drinkRow : drinkRows) {
            if (drinkRow.isActive()) {
                activeList.addView(drinkRow.getView());
                drinkRow.setClickListener(rowClickListenerUnlocked);
            }
            else {
                inactiveList.addView(drinkRow.getView());
                drinkRow.setClickListener(rowClickListenerLocked);
            }
        }
    }

    public static void confirmAndOpen(MainTabActivity activity, DrinkRow drinkRow) {
        // The reminder dialog receives two actions. One opens the drink in the showcase fragment,
        // the other opens the drink constructor, both at the row's drink position.
        ReminderDialogs.showReminder(
                activity,
                drinkRow.getDrink(),
                () -> openDrinkDetails(activity, drinkRow),
                () -> showDrinkInfo(activity, drinkRow));
    }

    public static void showDrinkInfo(MainTabActivity activity, DrinkRow drinkRow) {
        activity.showDrinkConstructor(drinkRow.getDrinkPosition());
    }

    public static void openDrinkDetails(MainTabActivity activity, DrinkRow drinkRow) {
        activity.getShowcaseFragment(false).openDrink(drinkRow.getDrinkPosition());
    }
}
