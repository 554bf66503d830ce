package com.velbetra.drinkwater.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbetra.drinkwater.Model.Water;

import java.util.concurrent.TimeUnit;

/**
 * Base class to work with database.
 * Contains common methods for every database that uses water journal structure.
 */
public abstract class WaterJournal extends SQLiteOpenHelper {
    /*Deprecated field. But we still need it to group records by day in readDayRecords*/
    private static final String DEPRECATED_FIELD_YEAR_OF_DAY_COLUMN_NAME = "day";
    private static final String CREATION_TIME_COLUMN_NAME = "created_at";
    protected SQLiteDatabase database;

    /**
     * Removes 'overflowing' elements from database.
     * Saves only values that were recorded during the last 12 days (counted from now).
     */
    public void removeOverflowingDaysFromFirst() {
        /*Base case of time. Removes all element that were added before that time*/
        final long assumingFirstCreateAtMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(12);
        // Rows whose created_at is exactly 12 days old are kept, since the test is strictly
        // less-than. For example, at now = 1,036,800,000 ms the cutoff is 0 and only negative
        // timestamps go.
        database.delete(getTableName(), CREATION_TIME_COLUMN_NAME + " < " + assumingFirstCreateAtMillis, null);
    }

    /**
     * Constructor contains super constructor.
     * @param ctx @see SQLiteOpenHelper constructor param.
     * @param databaseName @see SQLiteOpenHelper constructor param.
     * @param factory @see SQLiteOpenHelper constructor param.
     * @param version @see SQLiteOpenHelper constructor param.
     */
    protected WaterJournal(Context ctx, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(ctx, databaseName, factory, version);
    }

    /**
     * One of the two init methods must run before any query or delete, because database stays null
     * until then.
     */
    public void initWritable() {
        database = getWritableDatabase();
    }

    public void initReadable() {
        database = getReadableDatabase();
    }

    /**
     * Reads last 'dayCount' unique records about fluid.
     * This method used to take one record about fluid per day.
     *
     * @param dayCount number of records about fluid
     * @return new Water[] with size equal to 'dayCount' or to the number of recorded days, whichever is less
     */
    public Water[] readDayRecords(int dayCount) {
        // On return this is never null: it is either an empty array or a filled one.
        Water[] daysRecords = null;

        /*This query return unique days of database and sorted days*/
        final String rawQuery = "SELECT * FROM " + getTableName() + " GROUP BY " +
                DEPRECATED_FIELD_YEAR_OF_DAY_COLUMN_NAME + " ORDER BY " + CREATION_TIME_COLUMN_NAME + " DESC";

        final String[] selectionArgs = null;

        final Cursor cursor = database.rawQuery(rawQuery, selectionArgs);

        // SQLiteDatabase.rawQuery returns a cursor rather than null, so the else branch is the one
        // that normally runs.
        if (cursor == null) {
            daysRecords = new Water[0];
        } else {
            cursor.moveToFirst();

            // If dayCount is zero or negative, this gives an empty or negative length. A negative
            // value makes the next line throw NegativeArraySizeException.
            final int actualDayCount = Math.min(cursor.getCount(), dayCount);
            daysRecords = new Water[actualDayCount];

            /*Round read 'dayCount' of records or less number of records*/
            for (int i = 0; i < actualDayCount; ++i) {
                final Water newWater = convertCursorToWater(cursor);
                daysRecords[i] = newWater;
                cursor.moveToNext();
            }

            cursor.close();
        }

        return daysRecords;
    }

    /**
     * The call is passed straight to the subclass, with no checks on any argument.
     */
    public void addRecord(final int day, final int potableResource,
                          final int value, final int unitsResourceId,
                          final int currentLevel, final int goal) {
        insertRecord(day, potableResource, value, unitsResourceId, currentLevel, goal);
    }

    /**
     * Template method.
     * Unified method which holds definitely similar realisation.
     * Realised with different implementations in subclasses.
     *
     * @return - TABLE_NAME
     */
    protected abstract String getTableName();

    /**
     * Template method.
     * Unified method which holds definitely similar realisation.
     * Realised with different implementations in subclasses.
     *
     * @param cursor - current position of iterator over database records.
     * @return - Water equivalent of current position of iterator over database records
     */
    protected abstract Water convertCursorToWater(Cursor cursor);

    /**
     * Template method.
     * Unified method which holds definitely similar realisation.
     * Realised with different implementations in subclasses.
     *
     * @param day           - the day in the year (see calendar for more details)
     * @param potableResourceIdentifier      - the identifier of the fluid
     * @param value         - the value of the record undependable of unit (ml or oz)
     * @param unitsResourceId        - value is recorded in ml or oz
     * @param currentLevel  - amount of fluid added to the level of the day by this record
     * @param dailyGoal     - current goal of the day
     */
    protected abstract void insertRecord(int day, int potableResourceIdentifier, int value, int unitsResourceId, int currentLevel, int dailyGoal);

}
