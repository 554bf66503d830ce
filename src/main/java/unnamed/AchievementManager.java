package unnamed;

/**
 * Unlocks achievements.
 */
public interface AchievementManager {
}
