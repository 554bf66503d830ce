package unnamed;

import com.velbetra.drinkwater.R;

/**
 * The vessel a custom drink is shown in. Stored by ordinal, so the order of the constants is
 * kept. Each has three image layers of one size, drawn bottom to top; the second is the liquid,
 * which takes the drink's colour.
 */
public enum CapacityType {
    GLASS(R.drawable.capacity_glass_0, R.drawable.capacity_glass_1, R.drawable.capacity_glass_2),
    CUP(R.drawable.capacity_cup_0, R.drawable.capacity_cup_1, R.drawable.capacity_cup_2),
    MUG(R.drawable.capacity_mug_0, R.drawable.capacity_mug_1, R.drawable.capacity_mug_2),
    BOTTLE(R.drawable.capacity_bottle_0, R.drawable.capacity_bottle_1, R.drawable.capacity_bottle_2);

    public final int[] imageResources;

    /**
     * The varargs array is kept as passed and is not copied.
     */
    CapacityType(int... imageResources) {
        this.imageResources = imageResources;
    }

    /**
     * Both getters return the constant's own array. A write into it changes that vessel for every
     * caller.
     */
    public final int[] getImageResources() {
        return imageResources;
    }

    public final int[] getLayerResIds() {
        return imageResources;
    }
}
