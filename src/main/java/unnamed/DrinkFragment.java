package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

/**
 * One page of the main screen's drink pager: a drink with its capacity. A tap logs that drink
 * into today's intake log and has the Main tab refresh its progress.
 */
public final class DrinkFragment extends Fragment {
    public final int typeId;
    public MainTabActivity activity;

    public DrinkFragment(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Must be called with a MainTabActivity before the button is tapped. logDrink reaches the Main
     * tab through this field, and any other activity fails the cast.
     */
    public void init(Activity activity) {
        this.activity = (MainTabActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drink_page, container, false);
        // For an unknown type id the page stays blank: no image, no name, no button handler.
        Drink drink = App.getMainStore().drinks.findDrink(typeId);
        if (drink != null) {
            drink.showImage((ImageView) view.findViewById(R.id.drink_image));
            drink.showName((TextView) view.findViewById(R.id.drink_name));
            Button button = view.findViewById(R.id.drink_button);
            button.setText(drink.formatCapacity(inflater.getContext(), AppGraph.INSTANCE.getSettings().getUnit()));
            // The insert runs on the IO executor, so the tap handler returns at once. logDrink
            // therefore runs off the main thread.
            button.setOnClickListener(v -> App.getIoExecutor().execute(() -> logDrink(drink)));
        }
        return view;
    }

    private void logDrink(Drink drink) {
        int day = AppGraph.INSTANCE.getPreferences().getCurrentDay();
        App.getMainStore().insert(day, drink.getId(), drink.getCapacity());
        // The capacity is passed in base units rounded to whole ones: 236.6 becomes 237.
        activity.getMainTabFragment().trackDrink(Math.round(drink.getCapacity().toBaseUnit()));
    }

    /** Shows the capacity again in the unit the settings hold now, after a units change. */
    public void showCapacity() {
        Drink drink = App.getMainStore().drinks.findDrink(typeId);
        // Before the view exists, or for an unknown drink, there is nothing to update.
        if (getView() == null || drink == null) return;
        Button button = getView().findViewById(R.id.drink_button);
        button.setText(drink.formatCapacity(getView().getContext(), AppGraph.INSTANCE.getSettings().getUnit()));
    }
}
