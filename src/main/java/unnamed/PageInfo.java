package unnamed;

import android.app.Activity;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

/**
 * One page of the main screen's drink pager: the drink it logs and the title the page indicator
 * shows. Kind 0 is a drink's page, titled with the drink's name; kind 1 is the coffee page.
 */
public final class PageInfo {
    public final String title;
    public final int typeId;

    public PageInfo(String title, int typeId) {
        this.title = title;
        this.typeId = typeId;
    }

    public PageInfo(Activity activity, int kind, int typeId) {
        // Any kind other than 1 is titled as a drink's page.
        this(kind == 1 ? activity.getString(R.string.page_coffee) : drinkName(activity, typeId), typeId);
    }

    private static String drinkName(Activity activity, int typeId) {
        Drink drink = App.getMainStore().drinks.findDrink(typeId);
        // A type id with no drink in the main store gets an empty title.
        return drink == null ? "" : drink.getName(activity);
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }
}
