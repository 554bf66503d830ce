package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

/**
 * Data access object of AppDb's Discount table; DiscountDao_Impl is its Room implementation.
 */
@Dao
public abstract class DiscountDao {
    /**
     * REPLACE overwrites a stored row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDiscount(Discount discount);

    /** Replaces the stored campaign discounts with this one, in one transaction. */
    @Transaction
    public void insertOrUpdateDiscount(Discount discount) {
        // Deleting first leaves this as the only campaign discount. Only codes 200 to 299 go, so
        // the achievement discount stays.
        deleteDiscounts();
        insertDiscount(discount);
    }

    @Query("DELETE FROM discount WHERE event >= 200 and event < 300")
    public abstract void deleteDiscounts();
}
