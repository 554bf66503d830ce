/*
 * Lists the drink kinds, each identified by its ordinal, and maps each one to a label string, an
 * icon resource and whether it is one of three water vessels. fromIndex and fromId turn a stored
 * number back into a constant, but never return entry 0. The two switch statements cover every
 * constant, so a new constant needs a case in both.
 */
package unnamed;

import com.velbetra.drinkwater.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DrinkType {
    /**
     * Ordinal 0 is never returned by fromIndex, so an id of 0 reads back as null.
     */
    UNKNOWN_OR_CONSTRUCTOR,
    GLASS,
    CUP,
    BOTTLE,
    MILK,
    TEA,
    COFFEE,
    JUICE,
    GREEN_TEA,
    HERBAL_TEA,
    DIURETIC_HERBAL_TEA,
    CACAO,
    DECAFFEINATED_COFFEE,
    COLA,
    SODA_WATER,
    COCONUT_WATER,
    MATE,
    ENERGY_DRINK,
    CALDO_DE_CANA,
    CARCADE,
    DIE_APFELSCHORLE,
    ESPRESSO,
    GINGER_ALE,
    KEFIR,
    KOMBUCHA,
    KVAS,
    MATCHA,
    MILKSHAKE,
    SMOOTHIE,
    TOMATO_JUICE,
    VEGAN_MILK;

    public static final Companion Companion = new Companion(null);
    /**
     * The id is the declaration position, so inserting or reordering constants changes which drink
     * a stored number refers to.
     */
    public final int index = ordinal();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Index 0 (UNKNOWN_OR_CONSTRUCTOR) and out-of-range indices yield null.
        public final DrinkType fromIndex(int i) {
            // There are 31 constants, so valid ids run from 1 to 30. For example, 3 gives BOTTLE,
            // while 0, 31 and negative numbers give null.
            if (1 <= i && i < DrinkType.values().length) {
                return DrinkType.values()[i];
            }
            return null;
        }

        /**
         * Same as fromIndex, because getId and getIndex both return the ordinal.
         */
        public final DrinkType fromId(int id) {
            return fromIndex(id);
        }
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getId() {
        return this.index;
    }

    /**
     * The vessels keep their capacity in the preference store too, for the reminder's drink
     * buttons.
     */
    public final boolean hasPreference() {
        return isVessel();
    }

    /**
     * GLASS, CUP and BOTTLE share the water label and differ only in their icons.
     */
    public final int getLabelRes() {
        switch (this) {
            case UNKNOWN_OR_CONSTRUCTOR:
                return R.string.empty_str;
            case GLASS:
            case CUP:
            case BOTTLE:
                return R.string.water;
            case MILK:
                return R.string.milk;
            case TEA:
                return R.string.tea;
            case COFFEE:
                return R.string.coffee;
            case JUICE:
                return R.string.juice;
            case GREEN_TEA:
                return R.string.drink_green_tea;
            case HERBAL_TEA:
                return R.string.drink_herbal_tea;
            case DIURETIC_HERBAL_TEA:
                return R.string.drink_diuretic_herbal_tea;
            case CACAO:
                return R.string.drink_cocoa;
            case DECAFFEINATED_COFFEE:
                return R.string.drink_decef_coffee;
            case COLA:
                return R.string.drink_cola;
            case SODA_WATER:
                return R.string.drink_soda;
            case COCONUT_WATER:
                return R.string.drink_coconut_water;
            case MATE:
                return R.string.drink_mate;
            case ENERGY_DRINK:
                return R.string.drink_energy;
            case CALDO_DE_CANA:
                return R.string.onboarding_new_sugarcane_juice;
            case CARCADE:
                return R.string.onboarding_new_hibiscus_tea;
            case DIE_APFELSCHORLE:
                return R.string.onboarding_new_spritzer;
            case ESPRESSO:
                return R.string.onboarding_new_espresso;
            case GINGER_ALE:
                return R.string.onboarding_new_ginger_ale;
            case KEFIR:
                return R.string.onboarding_new_kefir;
            case KOMBUCHA:
                return R.string.onboarding_new_kombucha;
            case KVAS:
                return R.string.onboarding_new_kvass;
            case MATCHA:
                return R.string.onboarding_new_matcha;
            case MILKSHAKE:
                return R.string.onboarding_new_milkshake;
            case SMOOTHIE:
                return R.string.onboarding_new_smoothie;
            case TOMATO_JUICE:
                return R.string.onboarding_new_tomato_juice;
            case VEGAN_MILK:
                return R.string.onboarding_new_vegetable_milk;
            default:
                // Every constant has a case, so this can only be reached if a constant is added
                // without a matching case.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isVessel() {
        // Builds a new three-element array on each call and checks whether this constant is in it.
        return ArraysKt.contains(new DrinkType[]{GLASS, CUP, BOTTLE}, this);
    }

    /**
     * Each constant maps to its own fixed resource number. As with the labels, a new constant
     * without a case here falls through to the exception.
     */
    public final int getIconRes() {
        switch (this) {
            case UNKNOWN_OR_CONSTRUCTOR:
                return 17170445;
            case GLASS:
                return 2131234174;
            case CUP:
                return 2131234167;
            case BOTTLE:
                return 2131234160;
            case MILK:
                return 2131234183;
            case TEA:
                return 2131234187;
            case COFFEE:
                return 2131234165;
            case JUICE:
                return 2131234177;
            case GREEN_TEA:
                return 2131234175;
            case HERBAL_TEA:
                return 2131234176;
            case DIURETIC_HERBAL_TEA:
                return 2131234170;
            case CACAO:
                return 2131234161;
            case DECAFFEINATED_COFFEE:
                return 2131234168;
            case COLA:
                return 2131234166;
            case SODA_WATER:
                return 2131234186;
            case COCONUT_WATER:
                return 2131234164;
            case MATE:
                return 2131234182;
            case ENERGY_DRINK:
                return 2131234171;
            case CALDO_DE_CANA:
                return 2131234162;
            case CARCADE:
                return 2131234163;
            case DIE_APFELSCHORLE:
                return 2131234169;
            case ESPRESSO:
                return 2131234172;
            case GINGER_ALE:
                return 2131234173;
            case KEFIR:
                return 2131234178;
            case KOMBUCHA:
                return 2131234179;
            case KVAS:
                return 2131234180;
            case MATCHA:
                return 2131234181;
            case MILKSHAKE:
                return 2131234184;
            case SMOOTHIE:
                return 2131234185;
            case TOMATO_JUICE:
                return 2131234188;
            case VEGAN_MILK:
                return 2131234189;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
