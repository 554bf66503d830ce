package unnamed;

import androidx.room.TypeConverter;

/** Room type converter: stores the paywall screen (an AchievementReward) as its position in the enum. */
public class ScreenConverter {
    @TypeConverter
    public int fromScreen(AchievementReward screen) {
        return screen.ordinal();
    }
}
