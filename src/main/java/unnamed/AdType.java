/*
 * Names five ad modes, NONE through RANDOM; declaration order fixes each ordinal.
 */
package unnamed;

public enum AdType {
    NONE,
    BANNER_PT,
    BURN_IT,
    BANNER_2048,
    RANDOM
}
