/*
 * Lists the selectable mascots as constants, each carrying an unlock route, a required count, a
 * name string and two pictures. Screens read them through the getters, through imageFor, which
 * picks the happy or plain picture from a mood, and through Companion.getAll, which returns them
 * in declaration order. requiredCount is 0 for every mascot unlocked as AVAILABLE, BUY or REVIEW.
 * Only ADS and ACHIEVEMENT mascots set a count, for example 3 for AVOCADO and 365 for LYNX.
 */
package unnamed;

import com.velbetra.drinkwater.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mascots (assistants) a user can choose, each with how it unlocks and the count that takes
 * (rewarded ads watched, or days with the goal reached), its name and its pictures. The ordinal
 * is stored as the chosen mascot, so new mascots go at the end.
 */
public enum Mascot {
    PORING(MascotStatus.AVAILABLE, 0, R.string.mascot_name_poring,
            R.drawable.mascot_poring_normal, R.drawable.mascot_poring_happy),
    PORING_PINK(MascotStatus.AVAILABLE, 0, R.string.mascot_name_poring_pink,
            R.drawable.mascot_poring_pink_normal, R.drawable.mascot_poring_pink_happy),
    PORING_GREEN(MascotStatus.BUY, 0, R.string.mascot_name_poring_green,
            R.drawable.mascot_poring_green_normal, R.drawable.mascot_poring_green_happy),
    STAR(MascotStatus.REVIEW, 0, R.string.mascot_name_star,
            R.drawable.mascot_star_normal, R.drawable.mascot_star_happy),
    GHOST(MascotStatus.BUY, 0, R.string.mascot_name_ghost,
            R.drawable.mascot_ghost_normal, R.drawable.mascot_ghost_happy),
    AVOCADO(MascotStatus.ADS, 3, R.string.mascot_name_avocado,
            R.drawable.mascot_avocado_normal, R.drawable.mascot_avocado_happy),
    BALLOON(MascotStatus.ADS, 3, R.string.mascot_name_balloon,
            R.drawable.mascot_balloon_normal, R.drawable.mascot_balloon_happy),
    SEAL(MascotStatus.ACHIEVEMENT, 7, R.string.mascot_name_seal,
            R.drawable.mascot_seal_normal, R.drawable.mascot_seal_happy),
    PEN(MascotStatus.ACHIEVEMENT, 1, R.string.mascot_name_pen,
            R.drawable.mascot_pen_normal, R.drawable.mascot_pen_happy),
    CAT_GREY(MascotStatus.ACHIEVEMENT, 21, R.string.mascot_name_cat_grey,
            R.drawable.mascot_cat_grey_normal, R.drawable.mascot_cat_grey_happy),
    CAT_RED(MascotStatus.ADS, 5, R.string.mascot_name_cat_red,
            R.drawable.mascot_cat_red_normal, R.drawable.mascot_cat_red_happy),
    LYNX(MascotStatus.ACHIEVEMENT, 365, R.string.mascot_name_lynx,
            R.drawable.mascot_lynx_normal, R.drawable.mascot_lynx_happy),
    DOG(MascotStatus.ADS, 5, R.string.mascot_name_dog,
            R.drawable.mascot_dog_normal, R.drawable.mascot_dog_happy),
    ICE_CUBE(MascotStatus.ADS, 5, R.string.mascot_name_ice_cube,
            R.drawable.mascot_ice_cube_normal, R.drawable.mascot_ice_cube_happy);

    /**
     * Single shared accessor, reached as Mascot.Companion, that serves the cached list.
     */
    public static final Companion Companion = new Companion();

    private final MascotStatus unlockType;
    /**
     * Zero wherever the unlock type needs no count.
     */
    private final int requiredCount;
    private final int nameRes;
    private final int imageRes;
    private final int happyImageRes;

    Mascot(MascotStatus unlockType, int requiredCount, int nameRes, int imageRes, int happyImageRes) {
        this.unlockType = unlockType;
        this.requiredCount = requiredCount;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.happyImageRes = happyImageRes;
    }

    public MascotStatus getUnlockType() {
        return unlockType;
    }

    public int getRequiredCount() {
        return requiredCount;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    /** The happy picture for the good moods, the plain one for the rest. */
    public int imageFor(Mood mood) {
        // A null mood throws NullPointerException at the switch. Any mood other than the three
        // listed falls to the plain picture.
        switch (mood) {
            case GOOD:
            case HAPPY:
            case ACHIEVEMENT:
                return happyImageRes;
            default:
                return imageRes;
        }
    }

    public static final class Companion {
        /**
         * Built once when Companion is initialised, so every getAll call returns the same list.
         * That list throws on add, remove and set.
         */
        private static final List<Mascot> ALL = Collections.unmodifiableList(Arrays.asList(values()));

        private Companion() {
        }

        /** Every mascot, in the order the Mascot tab pages through them. */
        public List<Mascot> getAll() {
            return ALL;
        }
    }
}
