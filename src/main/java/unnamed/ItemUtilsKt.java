/*
 * Copy and serialization helpers for the two Drink subtypes, PresetDrink and DrinkRecipe. The copy
 * methods take every field plus an int mask. A set bit keeps the receiver's value for that field
 * and a clear bit takes the argument. The chosen values go to buildDrink or buildConstructor,
 * which null-check them and construct a new object. buildDrinkFromItem dispatches on subtype, so
 * withId, withAmounts and copyItemWithDefaults work on any Drink, while toContentValues flattens a
 * Drink into column values.
 */
package unnamed;

import android.content.ContentValues;
import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Используется для копирования значений и создания новых значений.
 *
 * Использует {@link Drink}.
 */
public final class ItemUtilsKt {

    /**
     * Mask 248 = 8+16+32+64+128 keeps capacity, drinkType, isPage, pagePos and syncId from the
     * receiver, so only id, hydro and amount change. The null arguments in the kept slots are
     * never used.
     */
    public static final Drink.PresetDrink withDrinkAmounts(Drink.PresetDrink $this$withDrinkAmounts, int id, int hydro, int amount) {
        Intrinsics.checkNotNullParameter($this$withDrinkAmounts, "<this>");
        return copyDrink($this$withDrinkAmounts, id, hydro, amount, null, null, false, 0, null, 248, null);
    }

    /**
     * Bits 1 to 64 pick, in order, id, hydro, amount, capacity, isPage, pagePos and syncId from
     * the receiver. Subtype-specific fields are then kept by buildDrinkFromItem. The last
     * parameter is ignored.
     */
    public static Drink copyItemWithDefaults(Drink $this$copyItemWithDefaults, int id, int hydro, int amount, Capacity capacity, boolean isPage, int pagePos, String syncId, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            id = $this$copyItemWithDefaults.getId();
        }

        if ((mask & 2) != 0) {
            hydro = $this$copyItemWithDefaults.getHydro();
        }

        if ((mask & 4) != 0) {
            amount = $this$copyItemWithDefaults.getAmount();
        }

        if ((mask & 8) != 0) {
            capacity = $this$copyItemWithDefaults.getCapacity();
        }

        if ((mask & 16) != 0) {
            isPage = $this$copyItemWithDefaults.isPage();
        }

        if ((mask & 32) != 0) {
            pagePos = $this$copyItemWithDefaults.getPagePos();
        }

        if ((mask & 64) != 0) {
            syncId = $this$copyItemWithDefaults.getSyncId();
        }

        return buildDrinkFromItem($this$copyItemWithDefaults, id, hydro, amount, capacity, isPage, pagePos, syncId);
    }

    /**
     * Returns a new ContentValues on each call, keyed by column name.
     */
    public static final ContentValues toContentValues(Drink $this$toContentValues) {
        Intrinsics.checkNotNullParameter($this$toContentValues, "<this>");
        ContentValues cv = new ContentValues();

        // Only recipes carry a name, capacity type, color index and image, so those keys are
        // written only for them.
        boolean isConstructor = $this$toContentValues instanceof Drink.DrinkRecipe;
        if (isConstructor) {
            Drink.DrinkRecipe recipe = (Drink.DrinkRecipe) $this$toContentValues;
            cv.put("name", recipe.getName());
            // The enum is stored by its ordinal, so reordering the CapacityType constants changes
            // what stored rows mean.
            cv.put("capacity_type", Integer.valueOf(recipe.getCapacityType()
                    .ordinal()));
            cv.put("color_index", Integer.valueOf(recipe.getColorIndex()));
            // The bitmap is stored as PNG bytes.
            cv.put("image", BitmapUtils.INSTANCE.toPngBytes(recipe.getImageBitmap()));
        }

        // Written for both subtypes so a stored row records which kind it holds.
        cv.put("is_constructor", Boolean.valueOf(isConstructor));
        cv.put("hydro", Integer.valueOf($this$toContentValues.getHydro()));
        // Capacity is stored in millilitres, rounded to a whole number, so any fraction is lost.
        cv.put("capacity", Integer.valueOf(MathKt.roundToInt(
                $this$toContentValues.getCapacity()
                        .getAmount())));
        cv.put("is_page", Boolean.valueOf($this$toContentValues.isPage()));
        cv.put("page_pos", Integer.valueOf($this$toContentValues.getPagePos()));
        // An empty syncId leaves out the sync_id key entirely rather than storing an empty string.
        if ($this$toContentValues.getSyncId().length() > 0) {
            cv.put("sync_id", $this$toContentValues.getSyncId());
        }

        return cv;
    }

    public static final Drink buildDrinkFromItem(Drink $this$buildDrinkFromItem, int id, int hydro, int amount, Capacity capacity, boolean isPage, int pagePos, String syncId) {
        Intrinsics.checkNotNullParameter($this$buildDrinkFromItem, "<this>");
        // checkNotNullParameter throws a NullPointerException naming the parameter if it is null.
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        Intrinsics.checkNotNullParameter(syncId, "syncId");
        Drink result;
        if ($this$buildDrinkFromItem instanceof Drink.PresetDrink) {
            // Mask 16 keeps the preset's own drinkType; every other field comes from the
            // arguments.
            result = copyDrink((Drink.PresetDrink) $this$buildDrinkFromItem, id, hydro, amount, capacity, null, isPage, pagePos, syncId, 16, null);
        } else {
            if (!($this$buildDrinkFromItem instanceof Drink.DrinkRecipe)) {
                // A Drink that is neither subtype ends here with an exception.
                throw new NoWhenBranchMatchedException();
            }

            // Mask 496 = 16+32+64+128+256 keeps name, capacityType, colorIndex, imageBitmap and
            // modified, so the null and zero placeholders beside them are ignored.
            result = copyConstructor((Drink.DrinkRecipe) $this$buildDrinkFromItem, id, hydro, amount, capacity, null, null, 0, null, false, isPage, pagePos, syncId, 496, null);
        }

        return result;
    }

    /**
     * Twelve bits, 0x1 to 0x800, map to the twelve fields in parameter order. For example, mask
     * 0x800 alone takes every field from the arguments except syncId.
     */
    public static Drink.DrinkRecipe copyConstructor(Drink.DrinkRecipe $this$copyConstructor, int id, int hydro, int amount, Capacity capacity, String name, CapacityType capacityType, int colorIndex, Bitmap imageBitmap, boolean modified, boolean isPage, int pagePos, String syncId, int mask, Object ignored) {
        return buildConstructor($this$copyConstructor,
                (mask & 1) != 0 ? $this$copyConstructor.getId() : id,
                (mask & 2) != 0 ? $this$copyConstructor.getHydro() : hydro,
                (mask & 4) != 0 ? $this$copyConstructor.getAmount() : amount,
                (mask & 0x8) != 0 ? $this$copyConstructor.getCapacity() : capacity,
                (mask & 0x10) != 0 ? $this$copyConstructor.getName() : name,
                (mask & 0x20) != 0 ? $this$copyConstructor.getCapacityType() : capacityType,
                (mask & 0x40) != 0 ? $this$copyConstructor.getColorIndex() : colorIndex,
                (mask & 0x80) != 0 ? $this$copyConstructor.getImageBitmap() : imageBitmap,
                (mask & 0x100) != 0 ? $this$copyConstructor.isModified() : modified,
                (mask & 0x200) != 0 ? $this$copyConstructor.isPage() : isPage,
                (mask & 0x400) != 0 ? $this$copyConstructor.getPagePos() : pagePos,
                (mask & 0x800) != 0 ? $this$copyConstructor.getSyncId() : syncId);
    }

    /**
     * Eight bits, 0x1 to 0x80, map to the fields in parameter order. Mask 0 takes no field from
     * the receiver.
     */
    public static Drink.PresetDrink copyDrink(Drink.PresetDrink $this$copyDrink, int id, int hydro, int amount, Capacity capacity, DrinkType drinkType, boolean isPage, int pagePos, String syncId, int mask, Object ignored) {
        return buildDrink($this$copyDrink,
                (mask & 1) != 0 ? $this$copyDrink.getId() : id,
                (mask & 2) != 0 ? $this$copyDrink.getHydro() : hydro,
                (mask & 4) != 0 ? $this$copyDrink.getAmount() : amount,
                (mask & 0x8) != 0 ? $this$copyDrink.getCapacity() : capacity,
                (mask & 0x10) != 0 ? $this$copyDrink.getDrinkType() : drinkType,
                (mask & 0x20) != 0 ? $this$copyDrink.isPage() : isPage,
                (mask & 0x40) != 0 ? $this$copyDrink.getPagePos() : pagePos,
                (mask & 0x80) != 0 ? $this$copyDrink.getSyncId() : syncId);
    }

    public static final Drink.DrinkRecipe newConstructor(Drink.DrinkRecipe $this$newConstructor, int id, int hydro, int amount, Capacity capacity, String name, CapacityType capacityType, int colorIndex, Bitmap imageBitmap) {
        Intrinsics.checkNotNullParameter($this$newConstructor, "<this>");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(capacityType, "capacityType");
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        // Mask 3840 = 0x100+0x200+0x400+0x800 keeps modified, isPage, pagePos and syncId from the
        // receiver, so the false passed for modified is ignored.
        return copyConstructor($this$newConstructor, id, hydro, amount, capacity, name, capacityType, colorIndex, imageBitmap, false, false, 0, (String)null, 3840, (Object)null);
    }

    public static final Drink.DrinkRecipe newConstructorWithFlag(Drink.DrinkRecipe $this$newConstructorWithFlag, int id, int hydro, int amount, Capacity capacity, String name, CapacityType capacityType, int colorIndex, Bitmap imageBitmap, boolean modified) {
        Intrinsics.checkNotNullParameter($this$newConstructorWithFlag, "<this>");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(capacityType, "capacityType");
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        // Mask 3584 = 0x200+0x400+0x800 differs from newConstructor's mask only by dropping 0x100,
        // so here the modified argument is used.
        return copyConstructor($this$newConstructorWithFlag, id, hydro, amount, capacity, name, capacityType, colorIndex, imageBitmap, modified, false, 0, (String)null, 3584, (Object)null);
    }

    /**
     * The receiver is only null-checked; every field of the new recipe comes from the arguments.
     */
    public static final Drink.DrinkRecipe buildConstructor(Drink.DrinkRecipe recipe, int id, int hydro, int amount, Capacity capacity, String name, CapacityType capacityType, int colorIndex, Bitmap imageBitmap, boolean modified, boolean isPage, int pagePos, String syncId) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(capacityType, "capacityType");
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        Intrinsics.checkNotNullParameter(syncId, "syncId");
        return new Drink.DrinkRecipe(id, hydro, amount, capacity, name, capacityType, colorIndex, imageBitmap, modified, isPage, pagePos, syncId);
    }

    /**
     * As with recipes, the preset receiver only passes its null check, and the new object takes
     * all values from the arguments.
     */
    public static final Drink.PresetDrink buildDrink(Drink.PresetDrink preset, int id, int hydro, int amount, Capacity capacity, DrinkType drinkType, boolean isPage, int pagePos, String syncId) {
        Intrinsics.checkNotNullParameter(preset, "<this>");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        Intrinsics.checkNotNullParameter(drinkType, "drinkType");
        Intrinsics.checkNotNullParameter(syncId, "syncId");
        return new Drink.PresetDrink(id, hydro, amount, capacity, drinkType, isPage, pagePos, syncId);
    }

    public static final Drink withId(Drink $this$withId, int id) {
        Intrinsics.checkNotNullParameter($this$withId, "<this>");
        // Mask 126 = 2+4+8+16+32+64 keeps every shared field except id, so only the id changes.
        return copyItemWithDefaults($this$withId, id, 0, 0, (Capacity)null, false, 0, (String)null, 126, (Object)null);
    }

    public static final Drink withAmounts(Drink $this$withAmounts, int id, int hydro, int amount, Capacity capacity) {
        Intrinsics.checkNotNullParameter($this$withAmounts, "<this>");
        Intrinsics.checkNotNullParameter(capacity, "capacity");
        // Mask 112 = 16+32+64 keeps isPage, pagePos and syncId. The id, hydro, amount and capacity
        // come from the arguments.
        return copyItemWithDefaults($this$withAmounts, id, hydro, amount, capacity, false, 0, (String)null, 112, (Object)null);
    }
}
