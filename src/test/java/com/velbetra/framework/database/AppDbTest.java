/*
 * Stores two Discount rows in an in-memory Room AppDb and reads the raw columns back with SQL. It
 * checks how each field is written: enums and skus become column values, true becomes 1 and a null
 * sku becomes NULL. It then checks that deleteDiscounts removes the campaign row and keeps the
 * achievement row.
 */
package com.velbetra.framework.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AchievementReward;
import unnamed.Discount;
import unnamed.DiscountType;
import unnamed.ProductSku;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
    /**
     * Every field is fixed except event and sku, so the two rows differ only there.
     */
    private static Discount discount(DiscountType event, ProductSku sku) {
        Discount discount = new Discount();
        discount.event = event;
        discount.sku = sku;
        discount.baseSku = ProductSku.FULL;
        discount.screen = AchievementReward.Subscription_ReviewsLarge;
        discount.timeStart = 1000;
        discount.timeEnd = 2000;
        discount.isShowIcon = true;
        return discount;
    }

    @Test
    public void discountsAreStoredAndCampaignsDeleted() {
        // The in-memory database keeps nothing between runs; allowMainThreadQueries lets the DAO
        // run on the test thread, which Room otherwise refuses.
        AppDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDb.class)
                .allowMainThreadQueries().build();
        db.getDao().insertDiscount(discount(DiscountType.USER_SPEC_OFFER, ProductSku.FULL_SALE_50));
        db.getDao().insertDiscount(discount(DiscountType.ACHIEVEMENT_DAY_7, null));

        try (Cursor c = db.query("SELECT event, sku, base_sku, screen, isShowIcon FROM Discount ORDER BY id", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            // USER_SPEC_OFFER is stored as 200, FULL_SALE_50 as "buy.all_sale_50", FULL as
            // "buy.all", Subscription_ReviewsLarge as 1 and true as 1.
            assertEquals(200, c.getInt(0));
            assertEquals("buy.all_sale_50", c.getString(1));
            assertEquals("buy.all", c.getString(2));
            assertEquals(1, c.getInt(3));
            assertEquals(1, c.getInt(4));
            c.moveToNext();
            // The second row's null sku stays NULL.
            assertTrue(c.isNull(1));
        }

        // only the campaign offer (event 200..299) goes
        db.getDao().deleteDiscounts();
        try (Cursor c = db.query("SELECT event FROM Discount", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The row kept is ACHIEVEMENT_DAY_7, stored as 7.
            assertEquals(7, c.getInt(0));
        }
        db.close();
    }
}
