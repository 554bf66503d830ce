/*
 * Checks DrinkDatabase, which holds the preset drinks and drinks the user builds. The presets are
 * seeded on first open, user recipes are saved with their images, and saves, edits and deletes
 * last across a close and reopen. A deleted recipe is left out of the active lists but can still
 * be found by id with its deleted flag set. The tests work through both the shared instance set up
 * by init and separate instances built by open(). The shared instance is cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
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
        // The running App's own store opens the same file; it creates and seeds it first, here,
        // rather than beside this one on its background thread.
        DrinkDatabase.getInstance().loadDrinks();
        // The preference file "drinks" passed here is where this instance copies vessel sizes; the
        // shared instance used through init writes them to "application" instead.
        return new DrinkDatabase(context, new ProjectConfig(5), new PreferenceStore(context, "drinks"));
    }

    @Test
    public void presetsAreSeededAndASavedRecipeSurvivesAReopen() {
        DrinkDatabase db = open();
        // One DrinkType has no preset row, so the loaded count is one less than the number of
        // types.
        assertEquals(DrinkType.values().length - 1, db.loadDrinks().size());
        Drink glass = db.getDrink(DrinkType.GLASS.getId());
        assertEquals(DrinkType.GLASS, glass.getDrinkType());
        assertEquals(200f, glass.getCapacity().getValue(), 0f);
        // vessels are copied into the preference store for the reminder buttons
        assertEquals(200, context.getSharedPreferences("drinks", 0).getInt("drink_capacity_" + DrinkType.GLASS.getId(), 0));

        // The image is a cup tinted yellow. After the reopen, only its width is compared, to show
        // that a bitmap came back.
        Bitmap image = BitmapUtils.INSTANCE.createTintedBitmap(context, CapacityType.CUP, Color.YELLOW);
        db.addDrink(new Drink.DrinkRecipe(0, 90, 0, new Capacity(250), "Lemonade", CapacityType.CUP, 3,
                image, false, true, 1, ""));
        db.close();

        DrinkDatabase reopened = open();
        Drink.DrinkRecipe recipe = null;
        for (Drink drink : reopened.loadDrinks().values()) {
            // If several recipes were loaded, the last one found in the loop would be kept.
            if (drink instanceof Drink.DrinkRecipe) recipe = (Drink.DrinkRecipe) drink;
        }
        assertTrue("user rows start above the preset ids", recipe.getId() > 100);
        assertEquals("Lemonade", recipe.getName());
        assertEquals(CapacityType.CUP, recipe.getCapacityType());
        assertEquals(250f, recipe.getCapacity().getValue(), 0f);
        assertEquals(90, recipe.getHydro());
        assertEquals(image.getWidth(), recipe.getImageBitmap().getWidth());
        // milk, tea, coffee and juice are active from the start; the recipe makes five
        assertTrue(reopened.isCapacityReached());

        // deleteConstructor marks the recipe rather than dropping it: getDrink no longer returns
        // it, but findDrink still does, with isDeleted true.
        reopened.deleteConstructor(recipe.getId());
        reopened.close();
        DrinkDatabase third = open();
        assertNull(third.getDrink(recipe.getId()));
        assertTrue(((Drink.DrinkRecipe) third.findDrink(recipe.getId())).isDeleted());
    }

    @After
    public void forgetInstance() {
        // Clearing the shared instance makes the next test's init build a new one instead of
        // reusing this test's closed instance.
        DrinkDatabase.setInstance(null);
    }

    /** A drink as the constructor builds it: on the main pager, with an empty sync id. */
    private Drink constructed(String name, int hydro, CapacityType type, int colorIndex) {
        // The color index picks the tint from DrinkColors.palette, so it must lie within the
        // palette.
        Drink recipe = new Drink.DrinkRecipe(0, hydro, 0, new Capacity(200), name, type, colorIndex,
                BitmapUtils.INSTANCE.createTintedBitmap(context, type, DrinkColors.palette[colorIndex]));
        return ItemUtilsKt.buildDrinkFromItem(recipe, 0, hydro, 0, recipe.getCapacity(), true, 0, "");
    }

    /**
     * Searches by name because a saved recipe's id is given out by the database; returns the first
     * match, or null if none.
     */
    private Drink.DrinkRecipe recipeNamed(DrinkDatabase db, String name) {
        for (Drink drink : db.getDrinks().values()) {
            if (drink instanceof Drink.DrinkRecipe && name.equals(((Drink.DrinkRecipe) drink).getName())) {
                return (Drink.DrinkRecipe) drink;
            }
        }
        return null;
    }

    @Test
    public void aConstructedDrinkSurvivesASaveAndAReloadAndShowsOnThePager() {
        DrinkDatabase db = DrinkDatabase.init(context);
        // init also installs the instance it returns as the shared one.
        assertSame(db, DrinkDatabase.getInstance());
        db.saveDrink(constructed("Lemonade", -20, CapacityType.MUG, 7));
        int id = recipeNamed(db, "Lemonade").getId();
        db.close();

        DrinkDatabase.setInstance(null);
        DrinkDatabase reopened = DrinkDatabase.init(context);
        // The reopened drink keeps the name, the negative hydration, the vessel, the color index
        // and the 200 ml volume given to constructed.
        Drink.DrinkRecipe recipe = (Drink.DrinkRecipe) reopened.m(id);
        assertEquals("Lemonade", recipe.getName());
        assertEquals(-20, recipe.getHydro());
        assertEquals(CapacityType.MUG, recipe.getCapacityType());
        assertEquals(7, recipe.getColorIndex());
        assertEquals(200f, recipe.getCapacity().getAmount(), 0f);
        // getDrinks(false) is the list the pager shows, and the saved recipe appears in it.
        assertTrue(reopened.getDrinks(false).contains(recipe));

        // an edit saved under the same id replaces the drink
        reopened.saveDrink(ItemUtilsKt.newConstructor(recipe, id, 40, 0, recipe.getCapacity(), "Lime", CapacityType.GLASS, 2, recipe.getImageBitmap()));
        reopened.close();
        DrinkDatabase third = open();
        Drink.DrinkRecipe edited = (Drink.DrinkRecipe) third.getDrink(id);
        assertEquals("Lime", edited.getName());
        assertEquals(40, edited.getHydro());
        assertEquals(CapacityType.GLASS, edited.getCapacityType());
    }

    @Test
    public void aVolumePickedInOuncesIsStoredInMillilitres() {
        DrinkDatabase db = DrinkDatabase.init(context);
        Drink glass = db.getDrink(DrinkType.GLASS.getId());
        // Eight ounces is about 236.6 ml, which is stored as 237 ml.
        Capacity eightOunces = VolumeOptions.capacityAt(8, UnitSystem.OZ);
        // The changed drink is put straight into the in-memory map, and then notifyDrinkChanged is
        // called. After the reopen, the stored volume and the "application" preference both show
        // 237.
        db.getDrinks().put(glass.getId(), ItemUtilsKt.withAmounts(glass, glass.getId(), glass.getHydro(), glass.getAmount(), eightOunces));
        db.notifyDrinkChanged(glass.getId());
        db.close();

        assertEquals(237f, open().getDrink(DrinkType.GLASS.getId()).getCapacity().getAmount(), 0f);
        assertEquals(237, context.getSharedPreferences("application", 0).getInt("drink_capacity_" + DrinkType.GLASS.getId(), 0));
    }

    @Test
    public void deletingHidesADrinkFromTheActiveListAndThePresetsStay() {
        DrinkDatabase db = DrinkDatabase.init(context);
        db.saveDrink(constructed("Kompot", 80, CapacityType.BOTTLE, 0));
        int id = recipeNamed(db, "Kompot").getId();

        db.deleteDrink(id);
        // a preset can't be deleted
        db.deleteDrink(DrinkType.MILK.getId());
        assertNull(db.m(id));
        assertFalse(db.getDrinks().containsKey(id));
        db.close();

        DrinkDatabase reopened = open();
        assertNull(reopened.getDrink(id));
        assertNull(recipeNamed(reopened, "Kompot"));
        for (Drink drink : reopened.getDrinks(false)) {
            assertFalse(drink.getId() == id);
        }
        // Only the presets remain after the reopen, and three of them are coffee drinks.
        assertEquals(DrinkType.values().length - 1, reopened.getDrinks().size());
        assertEquals(DrinkType.MILK, reopened.getDrink(DrinkType.MILK.getId()).getDrinkType());
        assertEquals(3, reopened.getCoffeeDrinks().size());
    }
}
