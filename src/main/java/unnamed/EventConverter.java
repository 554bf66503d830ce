package unnamed;

import androidx.room.TypeConverter;

/** Room type converter: stores a DiscountType as its code. */
public class EventConverter {
    @TypeConverter
    public int fromEvent(DiscountType event) {
        return event.code;
    }
}
