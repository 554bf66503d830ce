package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The intake log: every drink logged, by day, and each day's goal. A day is a DayCounter number.
 * Today's goal follows the settings; a past day keeps the goal it had when it was last logged.
 */
public class DataStore extends SQLiteOpenHelper {
    public final DayStats goals;
    public final DrinkDatabase drinks;

    public DataStore(Context context, String name, DayStats goals, DrinkDatabase drinks) {
        super(context, name, null, 1);
        this.goals = goals;
        this.drinks = drinks;
    }

    public static DataStore create(Context context, String name, Options options) {
        return new DataStore(context, name, options.goals, options.drinks);
    }

    /**
     * What a day's level is computed from: the goal settings and the drinks.
     */
    public static final class Options {
        public final DayStats goals;
        public final DrinkDatabase drinks;

        public Options(DayStats goals, DrinkDatabase drinks) {
            this.goals = goals;
            this.drinks = drinks;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // capacity is in the base unit (read back as ml). unknown_time is 1 when the time of day
        // is not known.
        db.execSQL("CREATE TABLE drink_history (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `day` INTEGER NOT NULL,"
                + " `drink_id` INTEGER NOT NULL, `capacity` REAL NOT NULL, `time` INTEGER NOT NULL,"
                + " `unknown_time` INTEGER NOT NULL DEFAULT 0)");
        // day is the key, one row per day, so the conflict modes in storeGoal replace or keep that
        // row.
        db.execSQL("CREATE TABLE days (`day` INTEGER PRIMARY KEY, `goal` REAL NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Logs a drink of the given volume. A drink added to another day than today has no known time
     * of day. Returns the new entry's id.
     */
    public int insert(int day, int drinkId, Capacity volume) {
        boolean today = day == DayCounter.INSTANCE.today();
        ContentValues values = new ContentValues();
        values.put("day", day);
        values.put("drink_id", drinkId);
        values.put("capacity", volume.toBaseUnit());
        // This is the time of logging, even for a past day. unknown_time marks such entries.
        values.put("time", System.currentTimeMillis());
        // A boolean is stored as 1 or 0. query reads 1 as true.
        values.put("unknown_time", !today);
        SQLiteDatabase db = getWritableDatabase();
        // db.insert gives -1 when the row is not written.
        int id = (int) db.insert("drink_history", null, values);
        storeGoal(db, day, today);
        return id;
    }

    public void remove(int id) {
        // The day's goal row stays even when its last drink is removed.
        getWritableDatabase().delete("drink_history", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Today and a day that has no goal yet take the current goal.
     */
    private void storeGoal(SQLiteDatabase db, int day, boolean today) {
        ContentValues goal = new ContentValues();
        goal.put("day", day);
        goal.put("goal", goals.getRecommendedVolume().toBaseUnit());
        // REPLACE makes today's goal follow the latest settings on every log. IGNORE keeps a past
        // day's stored goal, so a day keeps the goal from the last log made on it.
        db.insertWithOnConflict("days", null, goal, today ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_IGNORE);
    }

    private Capacity goalOf(int day) {
        // Today never reads the table.
        if (day == DayCounter.INSTANCE.today()) return goals.getRecommendedVolume();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT goal FROM days WHERE day = ?", new String[]{String.valueOf(day)})) {
            // A day that has never been logged falls back to the current goal.
            return cursor.moveToFirst() ? new Capacity(cursor.getFloat(0), UnitSystem.ML) : goals.getRecommendedVolume();
        }
    }

    /**
     * Sums a day: plain water from the vessels, the water part of other drinks by their hydration
     * (negative for drinks that dehydrate, when caffeine is set to count), and the rest of them.
     */
    public WaterLevel getWaterLevel(int day) {
        float water = 0, waterInDrink = 0, notWater = 0;
        boolean isBase = goals.isCaffeineAffected();
        for (HistoryEntry entry : getEntriesOfDay(day)) {
            float amount = entry.getCapacity().toBaseUnit();
            Drink drink = drinks.findDrink(entry.getDrinkId());
            // An entry whose drink is not found counts as plain water.
            if (drink == null || drink.getDrinkType().isVessel()) {
                water += amount;
            } else {
                // Example: 200 ml at factor 0.8 adds 160 to waterInDrink and 40 to notWater. At
                // factor -0.5 it adds -100 and 200.
                float part = amount * drink.hydrationFactor(isBase);
                waterInDrink += part;
                // A negative part counts as 0 here, so notWater never exceeds the drink's volume.
                notWater += amount - Math.max(part, 0);
            }
        }
        return new WaterLevel(goalOf(day), new Capacity(water, UnitSystem.ML),
                new Capacity(waterInDrink, UnitSystem.ML), new Capacity(notWater, UnitSystem.ML), day);
    }

    public WaterLevel getLevel(int day) {
        return getWaterLevel(day);
    }

    public WaterLevel getByDay(int day) {
        return getWaterLevel(day);
    }

    /**
     * position counts back from today: 0 is today, 1 yesterday.
     */
    public WaterLevel getDayEntry(int position) {
        return getWaterLevel(DayCounter.INSTANCE.today() - position);
    }

    public DayLabel getDayLabel(int day) {
        return new DayLabel(day);
    }

    /**
     * The first day with a logged drink; today while the log is empty.
     */
    public int earliestDay() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MIN(day) FROM drink_history", null)) {
            // MIN over no rows gives one NULL row, so a row is always there and the null check
            // picks today.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : DayCounter.INSTANCE.today();
        }
    }

    public HistoryEntry getEntry(int id) {
        ArrayList<HistoryEntry> entries = query("id = ?", id);
        // null when no entry has this id.
        return entries.isEmpty() ? null : entries.get(0);
    }

    public ArrayList<HistoryEntry> getEntries(int position) {
        return getEntriesOfDay(DayCounter.INSTANCE.today() - position);
    }

    public ArrayList<HistoryEntry> getEntriesOfDay(int day) {
        return query("day = ?", day);
    }

    private ArrayList<HistoryEntry> query(String where, int value) {
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("drink_history", null, where,
                new String[]{String.valueOf(value)}, null, null, "time, id")) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("drink_id")),
                        new Capacity(cursor.getFloat(cursor.getColumnIndexOrThrow("capacity")), UnitSystem.ML),
                        cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("unknown_time")) == 1));
            }
        }
        return entries;
    }
}
