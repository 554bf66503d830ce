/*
 * Supplies the concrete database behind AppDb: it builds the SQLite open helper, creates and
 * checks the Discount and Promotion tables, sets up change tracking for those two tables, and
 * hands out one shared AppDao. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops, opens and validates the schema at version 2, and that helper then becomes the callback of
 * the platform helper built from the same configuration. The delegate reads and writes the
 * superclass state mCallbacks and mDatabase, and createInvalidationTracker names the same tables
 * that createAllTables creates.
 */
package com.velbetra.drinkwater.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppDao;
import unnamed.AppDao_Impl;
import unnamed.DBUtil;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenHelper;
import unnamed.SupportSQLiteDatabase;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

public final class AppDb_Impl extends AppDb {

    /**
     * Volatile so that a DAO published inside the synchronized block of appDao is seen fully built
     * by threads that read it on the unlocked fast path; it stays null until the first appDao
     * call.
     */
    public volatile AppDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is given version 2 and the same identity string that createAllTables writes
        // into room_master_table, so both sides carry one value; a second string is passed
        // alongside it.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // CREATE TABLE IF NOT EXISTS leaves existing tables and rows alone if this runs on
                // a file that already has them, and INSERT OR REPLACE on id 42 keeps a single
                // master row across repeated runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` INTEGER, `sku` TEXT, `base_sku` TEXT, `screen` INTEGER, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `isShowIcon` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c5cfd4f192f98baf2353ee53102d7ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped and room_master_table is kept; callbacks
                // hear of the destructive migration only after both drops have run.
                db.execSQL("DROP TABLE IF EXISTS `Discount`");
                db.execSQL("DROP TABLE IF EXISTS `Promotion`");
                if (mCallbacks != null) {
                    // The size is read once, so callbacks added while this loop runs are not
                    // visited; a null list skips the loop entirely.
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, so mDatabase already holds it when the invalidation
                // tracker is set up and when the callbacks run.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step; nothing needs doing after migration, which is
                // why onPostMigrate is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of Discount for comparison with what TableInfo.read
                // finds in the file. The third Column argument mirrors NOT NULL in
                // createAllTables: true for id, timeStart, timeEnd and isShowIcon, false for
                // event, sku, base_sku and screen; the fourth is 1 only for id, the primary key.
                final HashMap<String, TableInfo.Column> _columnsDiscount = new HashMap<String, TableInfo.Column>(8);
                _columnsDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDiscount.put("event", new TableInfo.Column("event", "INTEGER", false, 0, null, 1));
                _columnsDiscount.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
                _columnsDiscount.put("base_sku", new TableInfo.Column("base_sku", "TEXT", false, 0, null, 1));
                _columnsDiscount.put("screen", new TableInfo.Column("screen", "INTEGER", false, 0, null, 1));
                _columnsDiscount.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, 1));
                _columnsDiscount.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, 1));
                _columnsDiscount.put("isShowIcon", new TableInfo.Column("isShowIcon", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDiscount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDiscount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDiscount = new TableInfo("Discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
                final TableInfo _existingDiscount = TableInfo.read(db, "Discount");
                // The first mismatch ends validation with a message holding both shapes, so a
                // wrong Discount table means Promotion is never checked.
                if (!_infoDiscount.equals(_existingDiscount)) {
                    return new RoomOpenHelper.ValidationResult(false, "Discount(com.velbetra.drinkwater.database.vo.Discount).\n"
                            + " Expected:\n" + _infoDiscount + "\n"
                            + " Found:\n" + _existingDiscount);
                }
                final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(3);
                _columnsPromotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPromotion.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, 1));
                _columnsPromotion.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPromotion = new TableInfo("Promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
                final TableInfo _existingPromotion = TableInfo.read(db, "Promotion");
                if (!_infoPromotion.equals(_existingPromotion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Promotion(com.velbetra.drinkwater.database.vo.Promotion).\n"
                            + " Expected:\n" + _infoPromotion + "\n"
                            + " Found:\n" + _existingPromotion);
                }
                // Success is returned only after both tables match, with a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6c5cfd4f192f98baf2353ee53102d7ff", "d14d1e3deba6160239c069e2e876b81a");
        // The platform helper is built from the caller's context and database name, with
        // _openHelper as its callback, so the delegate above runs whenever the factory's helper
        // opens, creates or upgrades the file.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty because no shadow tables or views exist; the two names are the same
        // tables createAllTables creates, so changes to either are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Discount","Promotion");
    }

    @Override
    public AppDao appDao() {
        // Lock-free fast path once the DAO exists; otherwise the null check is repeated under the
        // lock so two racing threads build only one AppDao_Impl.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new AppDao_Impl(this);
                }
                return dao;
            }
        }
    }
}
