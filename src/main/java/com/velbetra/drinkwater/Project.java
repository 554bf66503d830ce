/*
 * Holds fixed app-wide settings: day, count and minute thresholds, size limits, a version code and
 * build flags.
 */
package com.velbetra.drinkwater;

public class Project{

    public final static int DAYS_OF_PRO = 2;
    public final static int DAYS_OF_PRO_LATER = 3;
    public final static int DAYS_OF_LIKE = 5;
    public final static int DAYS_OF_RATING_LATER = 3;
    public final static int DAYS_OF_SEE_BANNER = 7;
    public final static int NUMBERS_OF_SEE_BANNER = 3;
    public final static int NUMBERS_OF_SEE_LIKEAPP = 2;
    public final static int MINUTES_OF_ADS = 120;
    public final static int MAX_PERIOD = 6;
    public final static int CAPACITIES_COUNT = 7;
    public final static int NOTIFIC_VERSION_CODE = 57;

    /**
     * The four IS_ flags copy BuildConfig values, so each build variant fixes them at compile
     * time. RELEASE is hard-coded instead.
     */
    public final static boolean IS_GOLD = BuildConfig.gold;
    public final static boolean IS_CHINA = BuildConfig.china;
    public final static boolean IS_LITE = BuildConfig.lite;
    public final static boolean IS_TEST = BuildConfig.test;
    public final static boolean RELEASE = true;
}
