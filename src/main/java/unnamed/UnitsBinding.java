/*
 * Holds the views of the onboarding units layout, each found once by id so callers reach them as
 * fields. inflate builds the layout without attaching it, adds it to the parent on request, and
 * hands the root to bind. bind looks up eight required children in a fixed order; the first one
 * absent ends the search with a NullPointerException that names its resource id. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of the units page of onboarding (UnitsFragment): unit system, daily goal, auto-goal switch.
 */
public final class UnitsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView titleText;
    public final View unitsRow;
    public final TextView systemText;
    public final TextView unitsText;
    public final TextView valueText;
    public final SwitchCompat optionSwitch;
    public final View extraBlock;
    public final Button backButton;

    /**
     * Stores the views as given, without checking them; bind is the path that makes sure none of
     * them is null.
     */
    public UnitsBinding(ConstraintLayout root, TextView titleText, View unitsRow, TextView systemText, TextView unitsText, TextView valueText, SwitchCompat optionSwitch, View extraBlock, Button backButton) {
        this.root = root;
        this.titleText = titleText;
        this.unitsRow = unitsRow;
        this.systemText = systemText;
        this.unitsText = unitsText;
        this.valueText = valueText;
        this.optionSwitch = optionSwitch;
        this.extraBlock = extraBlock;
        this.backButton = backButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated detached and added by hand afterwards, so bind gets the
     * layout's own root rather than the parent; when attachToParent is true, parent must not be
     * null.
     */
    public static UnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnitsBinding bind(View rootView) {
        int id;
        // id is set before every lookup so that after a break it still names the view that was not
        // found: if text_units is absent, the block exits there, the message names text_units, and
        // text_value and the views after it are never searched.
        missingId: {
            id = R.id.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.units_row;
            View unitsRow = ViewBindings.findChildViewById(rootView, id);
            if (unitsRow == null) {
                break missingId;
            }
            id = R.id.text_system;
            TextView systemText = ViewBindings.findChildViewById(rootView, id);
            if (systemText == null) {
                break missingId;
            }
            id = R.id.text_units;
            TextView unitsText = ViewBindings.findChildViewById(rootView, id);
            if (unitsText == null) {
                break missingId;
            }
            id = R.id.text_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.option_switch;
            SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch == null) {
                break missingId;
            }
            id = R.id.extra_block;
            View extraBlock = ViewBindings.findChildViewById(rootView, id);
            if (extraBlock == null) {
                break missingId;
            }
            id = R.id.button_back;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The cast runs only after all eight children were found; a root of another type
            // throws ClassCastException here, not the missing-view error.
            return new UnitsBinding((ConstraintLayout) rootView, titleText, unitsRow, systemText, unitsText, valueText, optionSwitch, extraBlock, backButton);
        }
        // getResourceName gives the id's full resource name, so the message shows the layout name
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
