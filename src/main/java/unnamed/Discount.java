package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

/**
 * One discount offer, a row of AppDb's Discount table: its kind, the product sold at a discount and
 * the product it stands in for, the paywall screen that shows it, its time window and whether its
 * icon is shown. An id of 0 lets the database assign one.
 */
@Entity
@TypeConverters({EventConverter.class, SkuConverter.class, ScreenConverter.class})
public class Discount {
    @PrimaryKey(autoGenerate = true)
    public long id;
    // Stored as DiscountType.code through EventConverter; DiscountDao deletes by the range of that
    // code.
    public DiscountType event;
    public ProductSku sku;
    // The column is base_sku, not baseSku, so raw queries must use that name.
    @ColumnInfo(name = "base_sku")
    public ProductSku baseSku;
    public AchievementReward screen;
    public long timeStart;
    public long timeEnd;
    public boolean isShowIcon;

    /** The paywall screen the offer opens. */
    public AchievementReward getDestination() {
        return screen;
    }
}
