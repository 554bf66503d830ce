/*
 * Room data-access implementation for the Discount table. The constructor prepares three entity
 * adapters (insert, delete by id and update) and five shared statements, each with its own SQL
 * text. The overridden methods run these inside database transactions. Three converters turn
 * event, sku and screen values into the long or string values the statements bind.
 * insertOrUpdateDiscount wraps the base class logic in a transaction, reaching it through a static
 * helper and a private bridge method.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DiscountDao_Impl extends DiscountDao {
    /**
     * There is one converter of each kind per DAO. The insertion adapter reaches them through the
     * static getters and the update adapter reads the fields directly, so both bind with the same
     * objects.
     */
    public final EventConverter eventConverter = new EventConverter();
    public final SkuConverter skuConverter = new SkuConverter();
    public final ScreenConverter screenConverter = new ScreenConverter();
    public final RoomDatabase db;
    public final EntityInsertionAdapter<Discount> insertionAdapterOfDiscount;
    public final EntityDeletionOrUpdateAdapter<Discount> deletionAdapterOfDiscount;
    public final EntityDeletionOrUpdateAdapter<Discount> updateAdapterOfDiscount;
    /**
     * Room compiles each shared statement once and reuses it, so every use must be paired:
     * acquire, execute, then release.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteExpiredStatement;
    public final SharedSQLiteStatement deleteByEventStatement;
    public final SharedSQLiteStatement deleteCampaignsStatement;
    public final SharedSQLiteStatement hideIconStatement;

    public DiscountDao_Impl(RoomDatabase database) {
        db = database;
        insertionAdapterOfDiscount = new EntityInsertionAdapter<Discount>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Discount discount) {
                // Placeholders 1 to 8 follow the column list in createQuery. Reordering either
                // side shifts values into the wrong columns.
                statement.bindLong(1, discount.id);
                statement.bindLong(2, DiscountDao_Impl.getEventConverter(DiscountDao_Impl.this).fromEvent(discount.event));
                String sku = DiscountDao_Impl.getSkuConverter(DiscountDao_Impl.this).fromSku(discount.sku);
                // A null sku from the converter needs its own bindNull call instead of bindString.
                if (sku == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sku);
                }
                String baseSku = DiscountDao_Impl.getSkuConverter(DiscountDao_Impl.this).fromSku(discount.baseSku);
                if (baseSku == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, baseSku);
                }
                statement.bindLong(5, DiscountDao_Impl.getScreenConverter(DiscountDao_Impl.this).fromScreen(discount.screen));
                statement.bindLong(6, discount.timeStart);
                statement.bindLong(7, discount.timeEnd);
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(8, (long) (discount.isShowIcon ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. OR REPLACE makes a row that clashes on
                // a unique key replace the stored row instead of failing.
                return "INSERT OR REPLACE INTO `Discount` (`id`,`event`,`sku`,`base_sku`,`screen`,`timeStart`,`timeEnd`,`isShowIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        deletionAdapterOfDiscount = new EntityDeletionOrUpdateAdapter<Discount>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Discount discount) {
                // A delete needs only the key, so the id is the sole binding.
                statement.bindLong(1, discount.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Discount` WHERE `id` = ?";
            }
        };
        updateAdapterOfDiscount = new EntityDeletionOrUpdateAdapter<Discount>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Discount discount) {
                // The SET columns in insert order, then the id of the row in the WHERE clause.
                statement.bindLong(1, discount.id);
                // The converters are read from the fields, so the values match what the insertion
                // adapter would bind.
                statement.bindLong(2, eventConverter.fromEvent(discount.event));
                String sku = skuConverter.fromSku(discount.sku);
                if (sku == null) statement.bindNull(3); else statement.bindString(3, sku);
                String baseSku = skuConverter.fromSku(discount.baseSku);
                if (baseSku == null) statement.bindNull(4); else statement.bindString(4, baseSku);
                statement.bindLong(5, screenConverter.fromScreen(discount.screen));
                statement.bindLong(6, discount.timeStart);
                statement.bindLong(7, discount.timeEnd);
                statement.bindLong(8, discount.isShowIcon ? 1 : 0);
                // Position 9 is the WHERE id and holds the same value as position 1, so an update
                // never changes a row's id.
                statement.bindLong(9, discount.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and undo its changes.
                return "UPDATE OR ABORT `Discount` SET `id` = ?,`event` = ?,`sku` = ?,`base_sku` = ?,`screen` = ?,`timeStart` = ?,`timeEnd` = ?,`isShowIcon` = ? WHERE `id` = ?";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM discount WHERE id = ?";
            }
        };
        deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows with timeEnd 0 are never removed. With ? = 1000, timeEnd 999 is deleted
                // while 0 and 1000 stay.
                return "DELETE FROM discount WHERE timeEnd > 0 and timeEnd < ?";
            }
        };
        deleteByEventStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM discount WHERE event = ?";
            }
        };
        deleteCampaignsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes events with codes from 200 up to 299. A code of 300 is kept.
                return "DELETE FROM discount WHERE event >= 200 and event < 300";
            }
        };
        hideIconStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears only the icon flag and leaves the row in place.
                return "UPDATE discount SET isShowIcon = 0 WHERE id = ?";
            }
        };
    }

    @Override
    public void insertDiscount(Discount discount) {
        // Room's check runs before a blocking transaction is opened.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfDiscount.insert(discount);
            // This line is reached only when insert does not throw. endTransaction in finally then
            // commits; otherwise it rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdateDiscount(Discount discount) {
        db.beginTransaction();
        try {
            // The base class logic runs inside this transaction, so all of its writes commit or
            // roll back together.
            callSuperInsertOrUpdate(this, discount);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteDiscounts() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction. This returns it to Room even when the delete throws.
        SupportSQLiteStatement statement = deleteCampaignsStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteCampaignsStatement.release(statement);
        }
    }

    /**
     * These static accessors let the insertion adapter's anonymous class reach the converters of
     * the enclosing DAO.
     */
    public static EventConverter getEventConverter(DiscountDao_Impl dao) {
        return dao.eventConverter;
    }

    public static SkuConverter getSkuConverter(DiscountDao_Impl dao) {
        return dao.skuConverter;
    }

    public static ScreenConverter getScreenConverter(DiscountDao_Impl dao) {
        return dao.screenConverter;
    }

    /**
     * Bridges to the private method that calls the base class implementation.
     */
    public static void callSuperInsertOrUpdate(DiscountDao_Impl dao, Discount discount) {
        dao.superInsertOrUpdateDiscount(discount);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are declared as required, so the list is empty.
        return Collections.emptyList();
    }

    // Runs the base class implementation inside the transaction opened above.
    private void superInsertOrUpdateDiscount(Discount discount) {
        super.insertOrUpdateDiscount(discount);
    }
}
