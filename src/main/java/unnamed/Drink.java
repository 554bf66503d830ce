/*
 * Models a drink entry that is either a user-made DrinkRecipe, with its own name and bitmap, or a
 * PresetDrink, whose label and icon come from its DrinkType. The base class holds the shared
 * numbers and checks the concrete subclass to choose display text, image and name. Hydration
 * values flow from computeHydrationPercent through hydrationFactor into scaleCapacity, which
 * multiplies a capacity by the chosen percent. Several getters expose the same field under a
 * second name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

abstract public class Drink {
    /**
     * Compared against DrinkType indices to pick which unit-display and hydration rules apply.
     */
    public final int typeCode;
    /**
     * A whole percent, used as the base value; hydrationFactor divides it by 100.
     */
    public final int hydrationPercent;
    /**
     * Replaces hydrationPercent for the caffeinated types listed in computeHydrationPercent,
     * unless the base value is requested.
     */
    public final int alternativeHydrationPercent;
    public final Capacity capacity;
    /**
     * Read through isCountable, isPage and isEnabled, which all return it.
     */
    public final boolean countable;
    public final DrinkType drinkType;
    public final String syncId;
    public final int position;

    public Drink(
            int typeCode,
            int hydrationPercent,
            int alternativeHydrationPercent,
            Capacity capacity,
            DrinkType drinkType,
            boolean countable,
            int position,
            String syncId) {
        this.typeCode = typeCode;
        this.hydrationPercent = hydrationPercent;
        this.alternativeHydrationPercent = alternativeHydrationPercent;
        this.capacity = capacity;
        this.drinkType = drinkType;
        this.countable = countable;
        this.position = position;
        this.syncId = syncId;
    }

    /**
     * Returns false whenever mmLitr is set or the drink is a recipe; otherwise the answer depends
     * only on typeCode.
     */
    public final boolean shouldShowUnit(boolean mmLitr, boolean isDrinkCustomized) {
        if (mmLitr || (this instanceof Drink.DrinkRecipe)) {
            return false;
        } else {
            // These preset types never show a unit.
            if (typeCode == DrinkType.GLASS.getIndex() ||
                    typeCode == DrinkType.CUP.getIndex() || typeCode == DrinkType.BOTTLE.getIndex() ||
                    typeCode == DrinkType.MILK.getIndex() || typeCode == DrinkType.TEA.getIndex() ||
                    typeCode == DrinkType.COFFEE.getIndex() || typeCode == DrinkType.CACAO.getIndex()) {
                return false;
            } else if (typeCode == DrinkType.JUICE.getIndex()) {
                // juice keeps whatever the caller passed in
                return isDrinkCustomized;
            } else {
                // Any type code not named above shows its unit.
                return true;
            }
        }
    }

    /**
     * Example: a coffee with hydrationPercent 100 and alternativeHydrationPercent 80 returns 100
     * when isBase is true and 80 when it is false. Every type outside the list returns
     * hydrationPercent either way.
     */
    public final int computeHydrationPercent(boolean isBase) {
        int hydroPercent = hydrationPercent;
        // caffeinated drinks use the alternative percent unless the base value is requested
        if (typeCode == DrinkType.TEA.getIndex() ||
                typeCode == DrinkType.COFFEE.getIndex() || typeCode == DrinkType.GREEN_TEA.getIndex() ||
                typeCode == DrinkType.MATE.getIndex() || typeCode == DrinkType.ESPRESSO.getIndex() ||
                typeCode == DrinkType.MATCHA.getIndex() || typeCode == DrinkType.KOMBUCHA.getIndex()) {
            hydroPercent = isBase ? hydrationPercent : alternativeHydrationPercent;
        }
        return hydroPercent;
    }

    public final String formatCapacity(@org.jetbrains.annotations.NotNull Context context,
                                  @org.jetbrains.annotations.NotNull UnitSystem unitType) {
        // The capacity is first converted into unitType and then turned into its number by
        // CapacityMapper; the unit name follows after one space.
        String returnCapacity = "" + CapacityMapper.toValue(capacity.convert(unitType));
        String unitSymbol = unitType.getName(context);
        return returnCapacity + " " + unitSymbol;
    }

    public final String getDescription(@org.jetbrains.annotations.NotNull Context context,
                                              @org.jetbrains.annotations.NotNull UnitSystem unitType,
                                              boolean isBase,
                                              boolean showUnit) {
        // The string resource is used as a String.format pattern, with the percent as its only
        // argument.
        String format = context.getString(R.string.hydro);
        int percent = computeHydrationPercent(isBase);
        StringBuilder stringBuilder = new StringBuilder();
        if (showUnit) {
            stringBuilder.append(formatCapacity(context, unitType));
        }

        // Preset drinks whose type is a vessel get no hydration line. All other drinks, recipes
        // included, get a newline and then the percent, so with showUnit false the result begins
        // with a newline.
        if (!((this instanceof Drink.PresetDrink) && ((PresetDrink)this).drinkType.isVessel())) {
            stringBuilder.append("\n");
            stringBuilder.append(String.format(format, percent));
        }
        return stringBuilder.toString();
    }

    public final String getName(Context context) {
        if (this instanceof Drink.DrinkRecipe) {
            return ((DrinkRecipe)this).getName();
        } else
        if (this instanceof Drink.PresetDrink) {
            return context.getString(drinkType.getLabelRes());
        } else {
            // Only the two nested subclasses are supported; any other subclass throws.
            throw new AppRuntimeException();
        }
    }

    /**
     * A subclass other than the two nested ones leaves imageView unchanged.
     */
    public final void showImage(@org.jetbrains.annotations.NotNull ImageView imageView) {
        if (this instanceof Drink.DrinkRecipe) {
            imageView.setImageBitmap(((Drink.DrinkRecipe)this).getImageBitmap());
        } else
        if (this instanceof Drink.PresetDrink) {
            imageView.setImageResource(this.drinkType.getIconRes());
        }

    }

    public final void showName(@org.jetbrains.annotations.NotNull TextView textView) {
        if (this instanceof Drink.DrinkRecipe) {
            textView.setText((CharSequence)((Drink.DrinkRecipe)this).getName());
        } else if (this instanceof Drink.PresetDrink) {
            // Presets pass the label's resource id, so the TextView resolves the string itself.
            textView.setText(this.drinkType.getLabelRes());
        }
    }

    public final Capacity getCapacity() {
        return capacity;
    }

    /**
     * The value of ml, not this drink's own capacity, is scaled. Example: a value of 250 with a
     * factor of 0.8 gives 200.
     */
    public final Capacity scaleCapacity(@org.jetbrains.annotations.NotNull Capacity ml, boolean forHydration) {
        return new Capacity(ml.getValue() * hydrationFactor(forHydration), null, 2, null);
    }

    public final Capacity getScaledCapacity(boolean forHydration) {
        // Applies scaleCapacity to the drink's own capacity.
        return scaleCapacity(capacity, forHydration);
    }

    public final boolean isCountable() {
        return countable;
    }

    public final DrinkType getDrinkType() {
        return drinkType;
    }

    public final boolean isCustom() {
        return (this instanceof Drink.DrinkRecipe);
    }

    public final int getHydrationPercent() {
        return hydrationPercent;
    }

    public final int getAlternativePercent() {
        return alternativeHydrationPercent;
    }

    public final int getTypeCode() {
        return typeCode;
    }

    public final String getSyncId() {
        return syncId;
    }

    public final int getPosition() {
        return position;
    }

    public final float hydrationFactor(boolean isBase) {
        // The cast comes before the division, so 80 gives 0.8f instead of being cut to 0 by
        // integer division.
        return (float)computeHydrationPercent(isBase) / 100;
    }

    // The names the drink store and its helpers read these fields by.
    public final int getId() {
        return typeCode;
    }

    public final int getHydro() {
        return hydrationPercent;
    }

    /**
     * Returns the same field as getHydroAlternative.
     */
    public final int getAmount() {
        return alternativeHydrationPercent;
    }

    public final int getHydroAlternative() {
        return alternativeHydrationPercent;
    }

    /**
     * isPage and isEnabled both return countable.
     */
    public final boolean isPage() {
        return countable;
    }

    public final boolean isEnabled() {
        return countable;
    }

    public final int getPagePos() {
        return position;
    }

    public final DrinkType getType() {
        return drinkType;
    }

    /**
     * Always stored with DrinkType.UNKNOWN_OR_CONSTRUCTOR, so its display code reads name and
     * imageBitmap instead of the type's label and icon.
     */
    public static final class DrinkRecipe extends Drink {
        public final String name;
        public final CapacityType capacityType;
        public final int index;
        public final Bitmap imageBitmap;
        public final boolean favorite;

        public DrinkRecipe(
                int typeCode,
                int hydrationPercent,
                int alternativeHydrationPercent,
                Capacity capacity,
                String name,
                CapacityType capacityType,
                int index,
                Bitmap imageBitmap,
                boolean favorite,
                boolean countable,
                int position,
                String syncId) {
            super(typeCode, hydrationPercent, alternativeHydrationPercent, capacity, DrinkType.UNKNOWN_OR_CONSTRUCTOR, countable, position, syncId);
            this.name = name;
            this.capacityType = capacityType;
            this.index = index;
            this.imageBitmap = imageBitmap;
            this.favorite = favorite;
        }

        public DrinkRecipe(
                int typeCode,
                int hydrationPercent,
                int alternativeHydrationPercent,
                Capacity capacity,
                String name,
                CapacityType capacityType,
                int index,
                Bitmap imageBitmap) {
            // Fills in favorite false, countable false, position 0 and an empty sync id.
            this(
                    typeCode,
                    hydrationPercent,
                    alternativeHydrationPercent,
                    capacity,
                    name,
                    capacityType,
                    index,
                    imageBitmap,
                    false,
                    false,
                    0,
                    "");
        }

        public final CapacityType getCapacityType() {
            return capacityType;
        }

        public final int getIndex() {
            return index;
        }

        public final Bitmap getImageBitmap() {
            return imageBitmap;
        }

        public final String getName() {
            return name;
        }

        public final boolean isFavorite() {
            return favorite;
        }

        /**
         * Returns the same value as getIndex.
         */
        public final int getColorIndex() {
            return index;
        }

        public final Bitmap getImage() {
            return imageBitmap;
        }

        /**
         * isModified and isDeleted both return the favorite field.
         */
        public final boolean isModified() {
            return favorite;
        }

        public final boolean isDeleted() {
            return favorite;
        }
    }

    /**
     * Adds nothing to the base class; its DrinkType alone supplies the label and icon.
     */
    public static final class PresetDrink extends Drink {
        public PresetDrink(
                int typeCode,
                int hydrationPercent,
                int alternativeHydrationPercent,
                Capacity capacity,
                DrinkType drinkType,
                boolean countable,
                int position,
                String syncId) {
            super(typeCode, hydrationPercent, alternativeHydrationPercent, capacity, drinkType, countable, position, syncId);
        }
    }
}
