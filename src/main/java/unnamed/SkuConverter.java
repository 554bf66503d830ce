package unnamed;

import androidx.room.TypeConverter;

/** Room type converter: stores a ProductSku as its store id, or null for none. */
public class SkuConverter {
    @TypeConverter
    public String fromSku(ProductSku sku) {
        // null maps to null, so a missing product leaves the column empty.
        return sku == null ? null : sku.getSkuId();
    }
}
