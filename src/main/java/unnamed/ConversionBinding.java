/*
 * Holds the four views that the onboarding daily-norm layout must contain, found by id once.
 * inflate creates the layout and passes it to bind. bind checks each required view in turn and
 * either builds the binding or throws with the resource name of the first view not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of the daily-norm page of onboarding (ConversionFragment).
 */
public final class ConversionBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView textRecalculate;
    public final Button toggleButton;

    public ConversionBinding(ConstraintLayout root, TextView valueText, TextView unitText, TextView textRecalculate, Button toggleButton) {
        this.root = root;
        this.valueText = valueText;
        this.unitText = unitText;
        this.textRecalculate = textRecalculate;
        this.toggleButton = toggleButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConversionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards. Attaching during inflation would
        // return the parent instead, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.onboarding_conversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversionBinding bind(View rootView) {
        // id is set before each lookup. If the labelled block is left early, id still names the
        // view that was missing. When all four views are found, the method returns from inside the
        // block.
        int id;
        missingId: {
            id = R.id.text_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.text_unit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }
            id = R.id.text_recalculate;
            TextView textRecalculate = ViewBindings.findChildViewById(rootView, id);
            if (textRecalculate == null) {
                break missingId;
            }
            id = R.id.button_toggle;
            Button toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            // Reaching this line means all four lookups succeeded. The root is cast to
            // ConstraintLayout, so a layout with another root type throws here.
            return new ConversionBinding((ConstraintLayout) rootView, valueText, unitText, textRecalculate, toggleButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // missing button_toggle, for example, is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
