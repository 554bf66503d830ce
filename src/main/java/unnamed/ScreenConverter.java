package unnamed;

import androidx.room.TypeConverter;

/**
 * Room type converter: stores the paywall screen (an AchievementReward) as its position in the enum,
 * or -1 for a discount without a screen of its own (the achievement discounts).
 */
public class ScreenConverter {
    @TypeConverter
    public int fromScreen(AchievementReward screen) {
        // Ordinals shift when constants are reordered or inserted, so stored rows depend on
        // AchievementReward keeping its order.
        return screen == null ? -1 : screen.ordinal();
    }
}
