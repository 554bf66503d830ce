/*
 * Stores each drink as one row in an SQLite table and reads rows back as Water objects, supplying
 * the table name, row conversion and insert hooks that the base journal calls. Every query and
 * delete goes through the shared database field, so initWritable or initReadable must run first.
 * Inserts carry the day's running level forward from the last row, and the day queries split
 * records by potable_id, up to 2 versus above 2, summing capacity.
 */
package com.velbetra.drinkwater.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velbetra.drinkwater.Model.Water;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.ArrayList;

public class WaterRecords extends WaterJournal {

    /**
     * Version given to SQLiteOpenHelper; onUpgrade migrates only when the new version equals this
     * value.
     */
    private static final int WATER_DB_VERSION = 11;
    private static final String TABLE_NAME = "waterTable";
    private static final String WATER_DB_TAG = "WATER_DATABASE";

    public WaterRecords(Context ctx) {
        super(ctx, "waterDB", null, WATER_DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // day groups records for the per-day reads, and created_at holds insertion time in
        // milliseconds, which the base class uses for the 12-day purge and for ordering.
        final String CREATE_QUERY = "create table " + TABLE_NAME +
                " (id integer primary key autoincrement," +
                "day integer," +
                "potable_id integer," +
                "capacity integer," +
                "liquid_id integer," +
                "level integer," +
                "dailyGoal integer," +
                "created_at long);";

        db.execSQL(CREATE_QUERY);
        Log.d(WATER_DB_TAG, "Database created.");
    }

    /**
     * Deletes all rows but keeps the table.
     */
    public void clearDB() {
        this.database.delete(TABLE_NAME, null, null);
    }

    @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion!=WATER_DB_VERSION && newVersion==WATER_DB_VERSION) {
            db.beginTransaction();
            try {
                // Existing rows take the stored last day, the current unit and the current daily
                // goal as column defaults.
                String lastDay = String.valueOf(PreferencesHelper.instance().getLastDay());
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN day INTEGER DEFAULT "+lastDay);
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN potable_id INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN capacity INTEGER DEFAULT 0");
                // Same mapping as getLiquidById: millilitres become 0, any other unit becomes 1.
                String liquidId = String.valueOf( PreferencesHelper.instance().getLiquidUnit()==R.id.mlUnit?0:1 );
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN liquid_id INTEGER DEFAULT "+liquidId);
                String dailyGoal = String.valueOf( PreferencesHelper.instance().getDailyGoal() );
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN dailyGoal INTEGER DEFAULT "+dailyGoal);
            } catch(Exception ignored) {
                // Migration failed: recreate the table from scratch
                final String DROP_QUERY = "drop table " + TABLE_NAME + ";";
                // If any ALTER throws, for example because a column already exists, the table is
                // dropped and recreated with the onCreate schema, so every stored record is lost.
                db.execSQL(DROP_QUERY);
                final String CREATE_QUERY = "create table " + TABLE_NAME +
                        " (id integer primary key autoincrement," +
                        "day integer," +
                        "potable_id integer," +
                        "capacity integer," +
                        "liquid_id integer," +
                        "level integer," +
                        "dailyGoal integer," +
                        "created_at long);";
                db.execSQL(CREATE_QUERY);
            } finally {
                // The transaction is marked successful on both paths, so either the added columns
                // or the new empty table are committed.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            Log.d(WATER_DB_TAG, "Database upgraded.");
        }
    }

    /**
     * Closes the connection opened by initWritable or initReadable; another init call is needed
     * before further queries.
     */
    public void destroy() {
        database.close();
    }

    /**
     * Appends the day's records to the caller's list without clearing it, walking from the last
     * returned row back to the first, so the list is in reverse query order.
     */
    public void loadDayDetailedInfo(int day, ArrayList<Water> waters) {
        final String whereClause = "day = ?";
        String[] whereArgs = new String[] {String.valueOf(day)};
        Cursor cursor = database.query(TABLE_NAME, null, whereClause, whereArgs, null, null, null);
        if(cursor.moveToLast()) {
            do {
                Water w = getWaterFromCursor(cursor);
                waters.add(w);
            } while(cursor.moveToPrevious());
        }
        cursor.close();
    }

    public void loadDayPotablesInfo(int day, ArrayList<Water> waters) {
        // Rows are grouped per potable_id and capacity is summed under the alias capacity so
        // getWaterFromCursor finds it; the other columns come from one row of each group. Example:
        // two rows with potable_id 5 holding 200 and 150 give one Water with capacity 350.
        final String whereClause = "day = ? and potable_id > 2";
        String[] whereArgs = new String[] {String.valueOf(day)};
        String [] columns = {"day","potable_id","sum(capacity) as capacity","liquid_id","level","dailyGoal","created_at"};
        String groupBy = "potable_id";
        Cursor cursor = database.query(TABLE_NAME, columns, whereClause, whereArgs, groupBy, null, null);
        while(cursor.moveToNext()) {
            Water w = getWaterFromCursor(cursor);
            waters.add(w);
        }
        cursor.close();
    }

    public void loadDayWaterInfo(int day, ArrayList<Water> waters) {
        // With an aggregate and no GROUP BY, this query returns exactly one row even when the day
        // has no matching records, and then the sum is NULL.
        final String whereClause = "day = ? and potable_id <= 2";
        String[] whereArgs = new String[] {String.valueOf(day)};
        String [] columns = {"day","potable_id","sum(capacity) as capacity","liquid_id","level","dailyGoal","created_at"};
        Cursor cursor = database.query(TABLE_NAME, columns, whereClause, whereArgs, null, null, null);
        while(cursor.moveToNext()) {
            Water w = getWaterFromCursor(cursor);
            waters.add(w);
        }
        cursor.close();
    }

    /**
     * Reads seven columns by name, so it serves both the full-row queries and the aggregated
     * column lists; id is not read.
     */
    private Water getWaterFromCursor(Cursor cursor) {
        int day_id = cursor.getColumnIndex("day");
        int day = cursor.getInt(day_id);
        int potable_id_id = cursor.getColumnIndex("potable_id");
        int potable_id = cursor.getInt(potable_id_id);
        int capacity_id = cursor.getColumnIndex("capacity");
        int capacity = cursor.getInt(capacity_id);
        int liquid_id_id = cursor.getColumnIndex("liquid_id");
        int liquid_id = cursor.getInt(liquid_id_id);
        int levelColIndex = cursor.getColumnIndex("level");
        int currentLevel = cursor.getInt(levelColIndex);
        int goalColIndex = cursor.getColumnIndex("dailyGoal");
        int goal = cursor.getInt(goalColIndex);
        int createdAtColIndex = cursor.getColumnIndex("created_at");
        long createdAt = cursor.getLong(createdAtColIndex);
        return new Water(day,potable_id,capacity,liquid_id,currentLevel,goal,createdAt);
    }

    /**
     * An empty cursor gives a placeholder Water of zeros whose createdAt of -1 marks that no
     * record exists.
     */
    private Water getWater(Cursor cursor) {
        if(!cursor.moveToLast()) {
            return new Water(0,0,0,0,0,0,-1L);
        } else {
            return getWaterFromCursor(cursor);
        }
    }

    public Water getLastRecord(int day) {
        final String whereClause = "day = ?";
        String[] whereArgs = new String[] {String.valueOf(day)};
        Cursor cursor = database.query(TABLE_NAME, null, whereClause, whereArgs, null, null, null);
        Water lastRecord = getWater(cursor);
        cursor.close();
        return lastRecord;
    }

    private int getLiquidById(int liquidId) {
        return liquidId == R.id.mlUnit ? 0 : 1;
    }

    /**
     * Deletes the table's last returned row only when it belongs to currentDay, so an undo never
     * removes a record from an earlier day.
     */
    public boolean removeLastRecord(int currentDay) {
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
        if(cursor.moveToLast()) {
            int idColId = cursor.getColumnIndex("id");
            int id = cursor.getInt(idColId);

            int dayColId = cursor.getColumnIndex("day");
            int day = cursor.getInt(dayColId);
            if(currentDay==day) {
                final String where = "id = " + id;
                database.delete(TABLE_NAME,where,null);
            }
        }
        cursor.close();
        return false;
    }

    public boolean removeLastDay(int day) {
        final String where = "day = "+day;
        database.delete(TABLE_NAME,where,null);
        return false;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected Water convertCursorToWater(Cursor cursor) {
        return getWaterFromCursor(cursor);
    }

    @Override
    protected void insertRecord(int day, int potable_id, int capacity, int liquid_id, int level, int goal) {
        // When the last returned row has the same day, its level is added, so level stores the
        // day's running total. Example: last row day 40 level 500, inserting day 40 level 250
        // stores 750; another day stores 250.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
        if(cursor.moveToLast()) {
            int lastLevelColId = cursor.getColumnIndex("level");
            int dayColId = cursor.getColumnIndex("day");
            int day_ = cursor.getInt(dayColId);
            if(day==day_) {
                int lastLevel = cursor.getInt(lastLevelColId);
                level += lastLevel;
            }
        }
        cursor.close();
        ContentValues cv = new ContentValues();
        cv.put("day", day);
        cv.put("potable_id", potable_id);
        cv.put("capacity", capacity);
        // liquid_id arrives as a unit view id and is stored as 0 or 1.
        cv.put("liquid_id", getLiquidById(liquid_id));
        /*The water level of the fluid.*/
        cv.put("level", level);
        cv.put("dailyGoal", goal);
        cv.put("created_at", System.currentTimeMillis());
        database.insert(TABLE_NAME, null, cv);
    }

}
