/*
 * Finds the six views of the drink-stat layout under its root and holds them as three icon and
 * text pairs, so callers reach them without lookups. inflate builds the layout and hands its root
 * to bind. bind stops at the first absent view and throws with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.drink_stat: the icon and amount of water, water in drinks and not water
 * (DrinkStatView).
 */
public final class DrinkStatBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ShapeableImageView waterIcon;

    public final TextView waterText;

    public final ShapeableImageView waterInDrinkIcon;

    public final TextView waterInDrinkText;

    public final ShapeableImageView notWaterIcon;

    public final TextView notWaterText;

    public DrinkStatBinding(final LinearLayout rootView, final ShapeableImageView waterIcon, final TextView waterText, final ShapeableImageView waterInDrinkIcon, final TextView waterInDrinkText, final ShapeableImageView notWaterIcon, final TextView notWaterText) {
        this.rootView = rootView;
        this.waterIcon = waterIcon;
        this.waterText = waterText;
        this.waterInDrinkIcon = waterInDrinkIcon;
        this.waterInDrinkText = waterInDrinkText;
        this.notWaterIcon = notWaterIcon;
        this.notWaterText = notWaterText;
    }

    /**
     * Returns the view given to bind, the layout's root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrinkStatBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to addView, so
        // attachToParent true with a null parent throws.
        final View root = inflater.inflate(R.layout.drink_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrinkStatBinding bind(final View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found. findChildViewById searches the root's descendants, not the root itself.
        missingId: {
            id = R.id.water_icon;
            final ShapeableImageView waterIcon = ViewBindings.findChildViewById(rootView, id);
            if (waterIcon == null) {
                break missingId;
            }
            id = R.id.water_text;
            final TextView waterText = ViewBindings.findChildViewById(rootView, id);
            if (waterText == null) {
                break missingId;
            }
            id = R.id.water_in_drink_icon;
            final ShapeableImageView waterInDrinkIcon = ViewBindings.findChildViewById(rootView, id);
            if (waterInDrinkIcon == null) {
                break missingId;
            }
            id = R.id.water_in_drink_text;
            final TextView waterInDrinkText = ViewBindings.findChildViewById(rootView, id);
            if (waterInDrinkText == null) {
                break missingId;
            }
            id = R.id.not_water_icon;
            final ShapeableImageView notWaterIcon = ViewBindings.findChildViewById(rootView, id);
            if (notWaterIcon == null) {
                break missingId;
            }
            id = R.id.not_water_text;
            final TextView notWaterText = ViewBindings.findChildViewById(rootView, id);
            if (notWaterText == null) {
                break missingId;
            }
            // Reached only when all six views are found; the root must itself be a LinearLayout,
            // or the cast throws.
            return new DrinkStatBinding((LinearLayout) rootView, waterIcon, waterText, waterInDrinkIcon, waterInDrinkText, notWaterIcon, notWaterText);
        }
        // Only a break gets here. For example, if water_text is absent, id is still
        // R.id.water_text and the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
