package unnamed;

/**
 * Whether a mascot can be chosen, and if not, how it is unlocked: by a purchase, by rating the
 * app, by watching rewarded ads or by reaching an achievement.
 */
public enum MascotStatus {
    /**
     * Can be chosen without unlocking. Its Mascot entries carry a required count of 0.
     */
    AVAILABLE,
    BUY,
    REVIEW,
    ADS,
    ACHIEVEMENT
}
