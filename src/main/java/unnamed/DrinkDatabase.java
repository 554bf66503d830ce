/*
 * Keeps the drink catalogue in a SQLite table and caches it in memory. onCreate seeds the preset
 * drinks and onUpgrade moves older schemas forward step by step. loadDrinks fills two id-keyed
 * maps once, with active drinks in one and deleted recipes in the other, and every read method
 * goes through it. Writes change the cached map, then the row with that id. Preset drinks whose
 * type has a preference are also handed to the preference store, and a static instance lets the
 * screens share one store.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DrinkDatabase extends SQLiteOpenHelper {
    /**
     * Supplies getMaxDrinks, the cap that isCapacityReached compares the drink count against.
     */
    public final ProjectConfig settings;
    /**
     * Receives each preset drink whose type hasPreference, on load, on add and on change.
     */
    public final PreferenceStore persister;
    /**
     * Cache of drinks in use, keyed by row id and iterated in ascending id order; it stays empty
     * until loadDrinks first reads the table.
     */
    public ConcurrentSkipListMap<Integer, Drink> drinks = new ConcurrentSkipListMap<>();
    /**
     * Cache of recipes flagged is_deleted, kept apart so lists and counts skip them while
     * findDrink can still resolve their ids.
     */
    public ConcurrentSkipListMap<Integer, Drink> deletedDrinks = new ConcurrentSkipListMap<>();

    public final Context context;
    /**
     * Held across the whole of loadDrinks, so two threads cannot both find the cache empty and
     * fill it from the table at once.
     */
    public final Lock lock = new ReentrantLock();

    public DrinkDatabase(Context context, ProjectConfig settings, PreferenceStore persister) {
        // Version 5 is the schema onCreate builds; a database on disk with a lower version runs
        // the onUpgrade steps above its version.
        super(context, "drinksDB", null, 5);
        this.context = context;
        this.settings = settings;
        this.persister = persister;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id, name and image has a default, so the seeding insert names only
        // six columns; is_constructor defaults to 0, which makes each seeded row a preset.
        db.execSQL("CREATE TABLE IF NOT EXISTS drinks (" +
                "`id` INTEGER primary key autoincrement," +
                "`name` TEXT," +
                "`is_constructor` TINYINT NOT NULL default 0," +
                "`hydro` TINYINT NOT NULL default 100," +
                "`hydro_alternative` TINYINT NOT NULL default 0," +
                "`capacity_type` TINYINT NOT NULL default 0," +
                "`color_index` TINYINT NOT NULL default 0," +
                "`capacity` SMALLINT NOT NULL default 300," +
                "`is_page` TINYINT NOT NULL default 0," +
                "`page_pos` TINYINT NOT NULL default 0," +
                "`is_deleted` TINYINT NOT NULL default 0," +
                "`image` BLOB," +
                "`sync_id` TEXT NOT NULL DEFAULT ''" +
                ");");

        // Seeds one preset row per drink type under its type's id; only milk, tea, coffee and
        // juice get is_page 1, at page_pos 0 to 3.
        db.execSQL("INSERT INTO `drinks` (`id`, `hydro`, `hydro_alternative`, `page_pos`, `capacity`, `is_page`) VALUES " +
                "(" + DrinkType.GLASS.getId() + ", 100,   0,  0, 200, 0),(" + DrinkType.CUP.getId() + ", 100,   0,  0, 300, 0),(" + DrinkType.BOTTLE.getId() + ", 100,   0,  0, 500, 0)," +
                "(" + DrinkType.MILK.getId() + ",  80,   0,  0, 400, 1),(" + DrinkType.TEA.getId() + ", -30,  20,  1, 300, 1),(" + DrinkType.COFFEE.getId() + ", -50,  10,  2, 200, 1),(" + DrinkType.JUICE.getId() + ",  80,   0,  3, 300, 1)," +
                "(" + DrinkType.GREEN_TEA.getId() + ", -30,  20,  0, 300, 0),(" + DrinkType.HERBAL_TEA.getId() + ",  80,   0,  0, 300, 0),(" + DrinkType.DIURETIC_HERBAL_TEA.getId() + ", -30,   0,  0, 300, 0)," +
                "(" + DrinkType.CACAO.getId() + ",  50,   0,  0, 300, 0),(" + DrinkType.DECAFFEINATED_COFFEE.getId() + ",  50,   0,  0, 300, 0)," +
                "(" + DrinkType.COLA.getId() + ", -80,   0,  0, 300, 0),(" + DrinkType.SODA_WATER.getId() + ",  90,   0,  0, 300, 0),(" + DrinkType.COCONUT_WATER.getId() + ",  80,   0,  0, 300, 0)," +
                "(" + DrinkType.MATE.getId() + ", -30,  20,  0, 300, 0),(" + DrinkType.ENERGY_DRINK.getId() + ",-100,   0,  0, 300, 0),(" + DrinkType.CALDO_DE_CANA.getId() + ",  80,   0,  0, 250, 0)" +
                ",(" + DrinkType.CARCADE.getId() + ",  80,   0,  0, 200, 0),(" + DrinkType.DIE_APFELSCHORLE.getId() + ",  80,   0,  0, 500, 0),(" + DrinkType.ESPRESSO.getId() + ",  -50,   -50,  0,  50, 0)" +
                ",(" + DrinkType.GINGER_ALE.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.KEFIR.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.KOMBUCHA.getId() + ",  -30,   20,  0, 350, 0)" +
                ",(" + DrinkType.KVAS.getId() + ",  80,   0,  0, 500, 0),(" + DrinkType.MATCHA.getId() + ",  -30,  10,  0, 250, 0),(" + DrinkType.MILKSHAKE.getId() + ",  50,   0,  0, 300, 0)" +
                ",(" + DrinkType.SMOOTHIE.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.TOMATO_JUICE.getId() + ",  80,   0,  0, 250, 0)" +
                ",(" + DrinkType.VEGAN_MILK.getId() + ",  80,   0,  0, 100, 0);");

        // Sets the autoincrement counter to 100, so each row inserted later gets an id one above
        // the larger of 100 and the largest id present.
        db.execSQL("UPDATE `SQLITE_SEQUENCE` SET `seq` = 100 WHERE `name` = 'drinks'");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are cumulative: a version 1 database runs all four blocks in order, while a
        // version 3 one runs only the last two.
        if (oldVersion < 2) {
            Cursor cursor = db.rawQuery("SELECT * FROM `drinks`", null);
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                boolean isConstructor = cursor.getInt(cursor.getColumnIndex("is_constructor")) == 1;
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Recipe names of 20 or more characters are cut to their first 20, so a
                // 25-character name keeps characters 0 to 19 and a 20-character one is rewritten
                // unchanged.
                if (isConstructor && name != null && name.length() >= 20) {
                    values.put("name", name.substring(0, 20));
                    db.update("drinks", values, "id = " + id, null);
                }
            }
            cursor.close();
        }

        if (oldVersion < 3) {
            // Adds the image column, then stores for each existing recipe the PNG of the tinted
            // bitmap that readDrink would otherwise build on every read.
            db.execSQL("ALTER TABLE drinks ADD image BLOB;");
            Cursor cursor = db.rawQuery("SELECT * FROM `drinks`", null);
            // One ContentValues serves all rows; each put replaces the previous row's image before
            // that row's update.
            ContentValues values = new ContentValues();
            // The try wraps the whole loop, so one row that is too big ends the pass and the
            // recipes after it also stay without an image.
            try {
                while (cursor.moveToNext()) {
                    boolean isConstructor = cursor.getInt(cursor.getColumnIndex("is_constructor")) == 1;
                    if (!isConstructor) continue;
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int colorIndex = cursor.getInt(cursor.getColumnIndex("color_index"));
                    // capacity_type and color_index must be valid indexes into
                    // CapacityType.values() and DrinkColors.palette, or an
                    // ArrayIndexOutOfBoundsException ends the upgrade.
                    CapacityType capacityType = CapacityType.values()[cursor.getInt(cursor.getColumnIndex("capacity_type"))];
                    Bitmap image = BitmapUtils.INSTANCE.createTintedBitmap(context, capacityType, DrinkColors.palette[colorIndex]);
                    values.put("image", BitmapUtils.INSTANCE.toPngBytes(image));
                    // The bitmap is recycled once its PNG bytes are in values, since nothing else
                    // holds it.
                    image.recycle();
                    db.update("drinks", values, "id = " + id, null);
                }
            } catch (SQLiteBlobTooBigException e) {
                // rows left without an image get the default one when read
            } finally {
                cursor.close();
            }
        }

        if (oldVersion < 4) {
            // Existing rows get the empty sync_id from the column default, the same value
            // readDrink uses in place of null.
            db.execSQL("ALTER TABLE drinks ADD sync_id TEXT NOT NULL DEFAULT '';");

            // Sets decaffeinated coffee's page_pos to 0, the value onCreate seeds for it.
            db.execSQL("UPDATE drinks SET page_pos = 0 WHERE id = " + DrinkType.DECAFFEINATED_COFFEE.getId() + ";");
        }

        if (oldVersion < 5) {
            // Adds the presets from caldo de cana onward with the same values that onCreate seeds
            // for them.
            db.execSQL("INSERT INTO `drinks` (`id`, `hydro`, `hydro_alternative`, `page_pos`, `capacity`, `is_page`) VALUES " +
                    "(" + DrinkType.CALDO_DE_CANA.getId() + ",  80,   0,  0, 250, 0)" +
                    ",(" + DrinkType.CARCADE.getId() + ",  80,   0,  0, 200, 0),(" + DrinkType.DIE_APFELSCHORLE.getId() + ",  80,   0,  0, 500, 0),(" + DrinkType.ESPRESSO.getId() + ",  -50,   -50,  0,  50, 0)" +
                    ",(" + DrinkType.GINGER_ALE.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.KEFIR.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.KOMBUCHA.getId() + ",  -30,   20,  0, 350, 0)" +
                    ",(" + DrinkType.KVAS.getId() + ",  80,   0,  0, 500, 0),(" + DrinkType.MATCHA.getId() + ",  -30,  10,  0, 250, 0),(" + DrinkType.MILKSHAKE.getId() + ",  50,   0,  0, 300, 0)" +
                    ",(" + DrinkType.SMOOTHIE.getId() + ",  80,   0,  0, 350, 0),(" + DrinkType.TOMATO_JUICE.getId() + ",  80,   0,  0, 250, 0)" +
                    ",(" + DrinkType.VEGAN_MILK.getId() + ",  80,   0,  0, 100, 0);");
        }
    }

    public ConcurrentSkipListMap<Integer, Drink> loadDrinks() {
        // The table is read only while the active cache is empty; after that the same map object
        // is returned, so callers see later cache edits, and an empty table is queried again on
        // each call.
        try {
            lock.lock();
            if (drinks.size() != 0) return drinks;
            Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM `drinks`", null);
            while (cursor.moveToNext()) {
                Drink drink = readDrink(cursor);
                // deleted recipes are kept apart from the active drinks
                if (drink instanceof Drink.DrinkRecipe && ((Drink.DrinkRecipe) drink).isDeleted()) {
                    deletedDrinks.put(drink.getId(), drink);
                } else {
                    drinks.put(drink.getId(), drink);
                }
                // Every preset with a preference is passed to the store on each load, keeping the
                // store in step with the rows.
                if (drink instanceof Drink.PresetDrink && ((Drink.PresetDrink) drink).getType().hasPreference()) {
                    persister.updateDrink(((Drink.PresetDrink) drink).getType(), drink);
                }
            }
            cursor.close();
            return drinks;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Builds a sorted map of presets only, since recipes are always skipped. Example: with
     * includeContainers and containDiuretic both false, the glass is skipped, milk is kept, green
     * tea is skipped and cola is kept only if it is enabled.
     */
    public TreeMap<Integer, Drink> filterDrinks(boolean includeContainers, boolean containDiuretic) {
        var map = new TreeMap<Integer, Drink>();
        for (Drink drink : loadDrinks().values()) {
            if (drink instanceof Drink.DrinkRecipe) continue;
            Drink.PresetDrink presetDrink = (Drink.PresetDrink) drink;
            switch (presetDrink.getType()) {
                case GLASS:
                case CUP:
                case BOTTLE:
                    if (!includeContainers) continue;
                    break;
                case MILK:
                case TEA:
                case COFFEE:
                case JUICE:
                    break;
                case GREEN_TEA:
                case HERBAL_TEA:
                case DIURETIC_HERBAL_TEA:
                    if (!containDiuretic) continue;
                    break;
                default:
                    // Every other preset type is included when enabled, and always when
                    // containDiuretic is true.
                    if (drink.isEnabled() || containDiuretic) break;
                    continue;
            }
            map.put(drink.getId(), drink);
        }
        return map;
    }

    public ArrayList<Drink> listDrinksForPage(boolean includeBasic) {
        var list = new ArrayList<Drink>();
        for (Drink drink : loadDrinks().values()) {
            // Pages are the cached drinks flagged is_page, recipes included; includeBasic also
            // adds every drink whose id is no higher than the bottle's.
            if (drink.isPage() || (includeBasic && drink.getId() <= DrinkType.BOTTLE.getId())) {
                list.add(drink);
            }
        }
        return list;
    }

    public ArrayList<Drink> listBasicDrinks() {
        var list = new ArrayList<Drink>();
        for (Drink drink : loadDrinks().values()) {
            // Selects by id alone, in ascending id order: every cached drink whose id is no higher
            // than the bottle's.
            if (drink.getId() <= DrinkType.BOTTLE.getId()) {
                list.add(drink);
            }
        }
        return list;
    }

    public Drink getDrink(int id) {
        // Looks only in the active cache; findDrink also resolves a deleted recipe.
        return loadDrinks().get(id);
    }

    public void saveDrinkById(int id) {
        // An id that is not among the active drinks writes nothing.
        Drink drink = getDrink(id);
        if (drink == null) return;
        updateDrink(drink);
    }

    public final void updateDrink(Drink drink) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Overwrites the row with this id using every column toContentValues produces; any
            // exception is printed and not rethrown, so the caller carries on.
            db.update("drinks", ItemUtilsKt.toContentValues(drink), "`id` = " + drink.getId(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int countDrinks() {
        int i = 0;
        for (Drink drink : loadDrinks().values()) {
            // Counts enabled drinks in the active cache, leaving out deleted recipes;
            // isCapacityReached compares this count with the configured maximum.
            if (!drink.isEnabled()) continue;
            if (drink instanceof Drink.DrinkRecipe && ((Drink.DrinkRecipe) drink).isDeleted()) continue;
            i++;
        }
        return i;
    }

    public void addDrink(Drink newDrink) {
        // A drink that is not enabled is neither stored nor cached.
        if (!newDrink.isEnabled()) return;
        SQLiteDatabase db = getWritableDatabase();
        var id = (int) db.insert("drinks", null, ItemUtilsKt.toContentValues(newDrink));
        // The row id SQLite assigned replaces the drink's id, via withId, before the drink enters
        // the cache that its deleted flag picks.
        var drink = ItemUtilsKt.withId(newDrink, id);
        if (drink instanceof Drink.DrinkRecipe && ((Drink.DrinkRecipe) drink).isDeleted()) {
            deletedDrinks.put(id, drink);
        } else {
            drinks.put(id, drink);
        }
        if (drink instanceof Drink.PresetDrink && ((Drink.PresetDrink) drink).getType().hasPreference()) {
            persister.updateDrink(((Drink.PresetDrink) drink).getType(), drink);
        }
    }

    public Drink findDrink(int id) {
        // The active cache is checked before the deleted one, so an id present in both resolves to
        // the active drink.
        Drink drink = loadDrinks().get(id);
        if (drink == null) {
            drink = deletedDrinks.get(id);
        }
        return drink;
    }

    public void deleteConstructor(int id) {
        // Moves a recipe from the active cache to the deleted one as a copy with the deleted flag
        // set. If the cache has not been loaded yet, only the row is flagged, and a later
        // loadDrinks files it as deleted.
        if (drinks != null) {
            Drink drink = drinks.remove(id);
            if (drink instanceof Drink.DrinkRecipe) {
                var deleted = ItemUtilsKt.newConstructorWithFlag((Drink.DrinkRecipe) drink, ((Drink.DrinkRecipe) drink).getId(),
                        ((Drink.DrinkRecipe) drink).getHydro(), ((Drink.DrinkRecipe) drink).getHydroAlternative(), ((Drink.DrinkRecipe) drink).getCapacity(),
                        ((Drink.DrinkRecipe) drink).getName(), ((Drink.DrinkRecipe) drink).getCapacityType(), ((Drink.DrinkRecipe) drink).getColorIndex(),
                        ((Drink.DrinkRecipe) drink).getImage(), true);
                deletedDrinks.put(id, (Drink.DrinkRecipe) deleted);
            }
        }
        // The update matches only rows with is_constructor 1, so a preset's row is never flagged.
        getWritableDatabase().execSQL("UPDATE `drinks` SET `is_deleted` = 1 WHERE `is_constructor` = 1 AND `id` = " + id);
    }

    public final Drink readDrink(Cursor cursor) {
        // Maps the cursor's current row to a drink: rows with is_constructor 1 become a
        // DrinkRecipe, the rest a PresetDrink whose type comes from the row id. The cursor must
        // carry every column onCreate defines.
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        boolean isConstructor = cursor.getInt(cursor.getColumnIndex("is_constructor")) == 1;
        int hydro = cursor.getInt(cursor.getColumnIndex("hydro"));
        int hydroAlt = cursor.getInt(cursor.getColumnIndex("hydro_alternative"));
        Capacity capacity = new Capacity(cursor.getInt(cursor.getColumnIndex("capacity")));
        int pagePos = cursor.getInt(cursor.getColumnIndex("page_pos"));
        boolean isPage = cursor.getInt(cursor.getColumnIndex("is_page")) == 1;
        String syncId = cursor.getString(cursor.getColumnIndex("sync_id"));
        // A null sync_id reads as the empty string, the column's default.
        if (syncId == null) syncId = "";
        if (isConstructor) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            CapacityType capacityType = CapacityType.values()[cursor.getInt(cursor.getColumnIndex("capacity_type"))];
            int colorIndex = cursor.getInt(cursor.getColumnIndex("color_index"));
            boolean isDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) == 1;
            byte[] imageBlob = cursor.getBlob(cursor.getColumnIndex("image"));
            // A recipe with no stored image, such as one the version 3 upgrade left without one,
            // gets a tinted bitmap built from its palette color on every read.
            Bitmap image = imageBlob != null ? BitmapUtils.INSTANCE.decodeBitmap(imageBlob) : BitmapUtils.INSTANCE.createTintedBitmap(context, capacityType, DrinkColors.palette[colorIndex]);
            return new Drink.DrinkRecipe(id, hydro, hydroAlt, capacity, name, capacityType, colorIndex, image, isDeleted, isPage, pagePos, syncId);
        } else {
            DrinkType type = DrinkType.Companion.fromId(id);
            return new Drink.PresetDrink(id, hydro, hydroAlt, capacity, type, isPage, pagePos, syncId);
        }
    }

    public boolean isCapacityReached() {
        // Example: with a maximum of 20 and 20 enabled, non-deleted drinks, this returns true.
        return countDrinks() >= settings.getMaxDrinks();
    }

    // The one store the app's screens share, under the names they call it by (DrinkRepository,
    // ItemStore). The DataComponent registers the instance it builds; init makes one where no
    // component has started, as in a test.
    public static volatile DrinkDatabase instance;

    public static synchronized DrinkDatabase init(Context context) {
        if (instance == null) {
            // The application context is used when there is one, so the shared instance holds no
            // activity; once an instance exists, later calls return it whatever context they pass.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new DrinkDatabase(app, new ProjectConfig(AppConfigBuilder.MAX_DRINKS), new PreferenceStore(app, "application"));
        }
        return instance;
    }

    public static synchronized void setInstance(DrinkDatabase database) {
        // Replaces the shared instance, null included; it is synchronized with init, so the two
        // never interleave.
        instance = database;
    }

    public static DrinkDatabase getInstance() {
        // The volatile field is read once, so the null check and the return see the same value.
        DrinkDatabase database = instance;
        if (database == null) {
            throw new IllegalStateException("DrinkDatabase.init has not run");
        }
        return database;
    }

    public ConcurrentSkipListMap<Integer, Drink> getDrinks() {
        return loadDrinks();
    }

    public ArrayList<Drink> getDrinks(boolean includeBasic) {
        return listDrinksForPage(includeBasic);
    }

    public TreeMap<Integer, Drink> getDrinks(boolean includeContainers, boolean containDiuretic) {
        return filterDrinks(includeContainers, containDiuretic);
    }

    public Drink m(int id) {
        // Same as getDrink, so only active drinks are returned.
        return getDrink(id);
    }

    /**
     * The glass, cup and bottle: the pages of the main pager's middle page.
     */
    public ArrayList<Drink> getCoffeeDrinks() {
        return listBasicDrinks();
    }

    /**
     * Adds a drink that has no row yet (id 0), else writes it over the row of its id, in the
     * cache and the database.
     */
    public void saveDrink(Drink drink) {
        // An id found in neither cache, such as 0, goes through addDrink, which assigns a row id
        // and drops disabled drinks.
        if (findDrink(drink.getId()) == null) {
            addDrink(drink);
            return;
        }
        // Otherwise the deleted flag picks the cache, and the drink is removed from the other one,
        // so its id is never in both.
        if (drink instanceof Drink.DrinkRecipe && ((Drink.DrinkRecipe) drink).isDeleted()) {
            drinks.remove(drink.getId());
            deletedDrinks.put(drink.getId(), drink);
        } else {
            deletedDrinks.remove(drink.getId());
            drinks.put(drink.getId(), drink);
        }
        // notifyDrinkChanged reads the drink back through findDrink, which finds it in whichever
        // cache it has just entered, and writes its row.
        notifyDrinkChanged(drink.getId());
    }

    public void deleteDrink(int id) {
        // Preset rows are not flagged by this, only recipes.
        deleteConstructor(id);
    }

    /**
     * Writes the cached drink of this id back to the database, and a vessel's capacity to the
     * preference store as loadDrinks does.
     */
    public void notifyDrinkChanged(int id) {
        // findDrink also reaches deleted recipes, so their rows are written as well.
        Drink drink = findDrink(id);
        if (drink == null) return;
        updateDrink(drink);
        if (drink instanceof Drink.PresetDrink && ((Drink.PresetDrink) drink).getType().hasPreference()) {
            persister.updateDrink(((Drink.PresetDrink) drink).getType(), drink);
        }
    }
}
