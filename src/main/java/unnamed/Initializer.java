package unnamed;

import com.velbetra.drinkwater._logic.App;

/**
 * The last step of the start: reads the drink catalogue in the background, so the screens find
 * it loaded.
 */
public final class Initializer {
    public static void init() {
        DataComponent data = ServiceLocator.INSTANCE.get(DataComponent.class);
        // The component is fetched on the calling thread; only loadDrinks runs on the background
        // executor.
        App.getBackgroundExecutor().execute(() -> data.getDrinkRepository().loadDrinks());
    }
}
