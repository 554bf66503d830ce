/*
 * Implements the database. It builds the open helper that creates, validates and drops the
 * Discount and Promotion tables at schema version 2, registers both tables with the invalidation
 * tracker, and creates one shared DAO on demand. When the file is new, the helper delegate's
 * createAllTables runs. On each open, onValidateSchema compares the tables on disk with the
 * expected columns, and onOpen stores the connection and starts invalidation tracking before any
 * user callbacks run. clearAllTables and getDao both work through this helper and the instance's
 * own state.
 */
package com.velbetra.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DiscountDao;
import unnamed.DiscountDao_Impl;

public final class AppDb_Impl extends AppDb {
    /**
     * Volatile so that the unlocked read in getDao sees an instance fully published by another
     * thread's locked write.
     */
    public volatile DiscountDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. The two strings at the end are the current and legacy
        // identity hashes, checked against the row that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match onValidateSchema exactly: an autoincrement id primary
                // key, nullable event, sku, base_sku and screen, and NOT NULL timeStart, timeEnd
                // and isShowIcon.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Discount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` INTEGER, `sku` TEXT, `base_sku` TEXT, `screen` INTEGER, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `isShowIcon` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL)");
                // room_master_table keeps a single row with id 42. Its identity_hash must equal
                // the first hash passed to RoomOpenHelper, or opening the database will report
                // a schema mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c5cfd4f192f98baf2353ee53102d7ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when data is discarded instead of migrated. Callbacks hear of the
                // destructive migration only after both drops.
                _db.execSQL("DROP TABLE IF EXISTS `Discount`");
                _db.execSQL("DROP TABLE IF EXISTS `Promotion`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection must be stored before internalInitInvalidationTracker and the
                // callbacks run, because they work on the opened database.
                AppDb_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text sync triggers so that migration steps run against plain
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // In each Column, the first boolean means NOT NULL, the next int is the
                // primary-key position (1 for id, 0 elsewhere), and null means there is no default
                // value. Each expected TableInfo is compared with TableInfo.read from the file,
                // and the first mismatch returns false with both descriptions.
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
                final TableInfo _existingDiscount = TableInfo.read(_db, "Discount");
                if (!_infoDiscount.equals(_existingDiscount)) {
                    return new RoomOpenHelper.ValidationResult(false, "Discount(com.velbetra.framework.database.vo.Discount).\n"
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
                final TableInfo _existingPromotion = TableInfo.read(_db, "Promotion");
                if (!_infoPromotion.equals(_existingPromotion)) {
                    return new RoomOpenHelper.ValidationResult(false, "Promotion(com.velbetra.framework.database.vo.Promotion).\n"
                            + " Expected:\n" + _infoPromotion + "\n"
                            + " Found:\n" + _existingPromotion);
                }
                // Both tables matched, so opening can go on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6c5cfd4f192f98baf2353ee53102d7ff", "d14d1e3deba6160239c069e2e876b81a");
        // The configured SQLite factory builds the real helper, with the Room delegate as its
        // callback so that create, migrate and validate steps run when the file opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelperDelegate)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the two named
        // tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Discount","Promotion");
    }

    @Override
    public void clearAllTables() {
        // Empties both tables in one transaction, then checkpoints and compacts the file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Discount`");
            _db.execSQL("DELETE FROM `Promotion`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached because a delete threw, endTransaction
            // rolls the deletes back.
            super.endTransaction();
            // This sits in the finally block, so it runs even after a failure, moving WAL contents
            // into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // inside an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DiscountDao getDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the check
        // under the lock makes sure concurrent first callers share one instance.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new DiscountDao_Impl(this);
                }
                return dao;
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared.
        return Arrays.asList();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converter classes it needs, so the database can check that they were
        // supplied.
        _typeConvertersMap.put(DiscountDao.class, DiscountDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }
}
