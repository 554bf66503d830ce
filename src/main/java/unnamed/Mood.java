/*
 * Lists nine moods, SLEEP through ACHIEVEMENT; declaration order fixes each ordinal.
 */
package unnamed;

public enum Mood {
    SLEEP,
    FAT,
    TERRIBLE,
    BAD,
    SPORT,
    NORMAL,
    GOOD,
    HAPPY,
    ACHIEVEMENT
}
