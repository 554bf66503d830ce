package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrinkDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DrinkDatabase open() {
        return new DrinkDatabase(context, new ProjectConfig(5), new PreferenceStore(context, "drinks"));
    }

    @Test
    public void presetsAreSeededAndASavedRecipeSurvivesAReopen() {
        DrinkDatabase db = open();
        assertEquals(DrinkType.values().length - 1, db.loadDrinks().size());
        Drink glass = db.getDrink(DrinkType.GLASS.getId());
        assertEquals(DrinkType.GLASS, glass.getDrinkType());
        assertEquals(200f, glass.getCapacity().getValue(), 0f);
        // vessels are copied into the preference store for the reminder buttons
        assertEquals(200, context.getSharedPreferences("drinks", 0).getInt("drink_capacity_" + DrinkType.GLASS.getId(), 0));

        db.addDrink(new Drink.DrinkRecipe(0, 90, 0, new Capacity(250), "Lemonade", CapacityType.CUP, 3,
                BitmapUtils.INSTANCE.createTintedBitmap(context, CapacityType.CUP, Color.YELLOW), false, true, 1, ""));
        db.close();

        DrinkDatabase reopened = open();
        Drink.DrinkRecipe recipe = null;
        for (Drink drink : reopened.loadDrinks().values()) {
            if (drink instanceof Drink.DrinkRecipe) recipe = (Drink.DrinkRecipe) drink;
        }
        assertTrue("user rows start above the preset ids", recipe.getId() > 100);
        assertEquals("Lemonade", recipe.getName());
        assertEquals(CapacityType.CUP, recipe.getCapacityType());
        assertEquals(250f, recipe.getCapacity().getValue(), 0f);
        assertEquals(90, recipe.getHydro());
        assertEquals(48, recipe.getImageBitmap().getWidth());
        // milk, tea, coffee and juice are active from the start; the recipe makes five
        assertTrue(reopened.isCapacityReached());

        reopened.deleteConstructor(recipe.getId());
        reopened.close();
        DrinkDatabase third = open();
        assertNull(third.getDrink(recipe.getId()));
        assertTrue(((Drink.DrinkRecipe) third.findDrink(recipe.getId())).isDeleted());
    }
}
