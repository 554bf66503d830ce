package unnamed;

import java.util.Collections;
import java.util.List;

public final class DiscountDao_Impl extends DiscountDao {
    public final EventConverter eventConverter = new EventConverter();
    public final SkuConverter skuConverter = new SkuConverter();
    public final ScreenConverter screenConverter = new ScreenConverter();
    public final Database db;
    public final InsertAdapter<Discount> insertionAdapterOfDiscount;
    public final DeleteOrUpdateAdapter<Discount> deletionAdapterOfDiscount;
    public final DeleteOrUpdateAdapter<Discount> updateAdapterOfDiscount;
    public final SharedStatement deleteByIdStatement;
    public final SharedStatement deleteExpiredStatement;
    public final SharedStatement deleteByEventStatement;
    public final SharedStatement deleteCampaignsStatement;
    public final SharedStatement hideIconStatement;

    public DiscountDao_Impl(Database database) {
        db = database;
        // Binds columns in the order of the INSERT column list; index 1 is id, index 8 is
        // isShowIcon.
        insertionAdapterOfDiscount = new InsertAdapter<Discount>(database) {
            @Override
            public void bind(SqlStatement statement, Discount discount) {
                // An id of 0 is turned into NULL by nullif in the query, which lets the database
                // assign the id.
                statement.bindLong(1, discount.id);
                statement.bindLong(2, DiscountDao_Impl.getEventConverter(DiscountDao_Impl.this).fromEvent(discount.event));
                String sku = DiscountDao_Impl.getSkuConverter(DiscountDao_Impl.this).fromSku(discount.sku);
                // A null converted sku is bound as SQL NULL, because bindString cannot take null.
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
                // The boolean is stored as 1 or 0.
                statement.bindLong(8, (long) (discount.isShowIcon ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any existing row with the same id instead of
                // failing.
                return "INSERT OR REPLACE INTO `Discount` (`id`,`event`,`sku`,`base_sku`,`screen`,`timeStart`,`timeEnd`,`isShowIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        deletionAdapterOfDiscount = new DeleteOrUpdateAdapter<Discount>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Discount` WHERE `id` = ?";
            }
        };
        updateAdapterOfDiscount = new DeleteOrUpdateAdapter<Discount>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement instead of replacing a
                // row.
                return "UPDATE OR ABORT `Discount` SET `id` = ?,`event` = ?,`sku` = ?,`base_sku` = ?,`screen` = ?,`timeStart` = ?,`timeEnd` = ?,`isShowIcon` = ? WHERE `id` = ?";
            }
        };
        deleteByIdStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM discount WHERE id = ?";
            }
        };
        deleteExpiredStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                // Rows with timeEnd of 0 or less are never deleted here; only a positive end time
                // earlier than the bound counts as expired.
                return "DELETE FROM discount WHERE timeEnd > 0 and timeEnd < ?";
            }
        };
        deleteByEventStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM discount WHERE event = ?";
            }
        };
        deleteCampaignsStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whose event code is from 200 to 299 inclusive.
                return "DELETE FROM discount WHERE event >= 200 and event < 300";
            }
        };
        hideIconStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE discount SET isShowIcon = 0 WHERE id = ?";
            }
        };
    }

    @Override
    public void insertDiscount(Discount discount) {
        // Fails fast if called from inside a suspending transaction on this thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfDiscount.insert(discount);
            // Without this mark, endTransaction rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdateDiscount(Discount discount) {
        db.beginTransaction();
        try {
            // The base-class logic may issue several statements; running it inside this
            // transaction commits them together or not at all.
            callSuperInsertOrUpdate(this, discount);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteDiscounts() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to the pool even when the delete throws.
        SqlStatement statement = deleteCampaignsStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteCampaignsStatement.release(statement);
        }
    }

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
     * Static bridge so the transaction wrapper can reach the base implementation through a private
     * method.
     */
    public static void callSuperInsertOrUpdate(DiscountDao_Impl dao, Discount discount) {
        dao.superInsertOrUpdateDiscount(discount);
    }

    /**
     * This DAO takes no converters supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the base class implementation inside the transaction opened above.
    private void superInsertOrUpdateDiscount(Discount discount) {
        super.insertOrUpdateDiscount(discount);
    }
}
