/*
 * Inflates the battery popup layout and looks up its five buttons by id, failing with the missing
 * view's resource name when the layout lacks one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of the battery-settings popup (BatteryOptimizationFragment).
 */
public final class PopupBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button closeButton;
    public final Button batterySettingsButton;
    public final Button autostartButton;
    public final Button helpLinkButton;
    public final Button actionButton;

    public PopupBinding(ConstraintLayout root, Button closeButton, Button batterySettingsButton, Button autostartButton, Button helpLinkButton, Button actionButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.batterySettingsButton = batterySettingsButton;
        this.autostartButton = autostartButton;
        this.helpLinkButton = helpLinkButton;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params, and attachment is done by hand below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popup_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupBinding bind(View rootView) {
        // Holds the id last looked up, so after a break it names the first view that was missing.
        int id;
        // Each null lookup breaks out of this labeled block to the throw below; only when all five
        // buttons are found does the block return a binding.
        missingId: {
            id = R.id.button_close;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.button_battery_settings;
            Button batterySettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (batterySettingsButton == null) {
                break missingId;
            }
            id = R.id.button_autostart;
            Button autostartButton = ViewBindings.findChildViewById(rootView, id);
            if (autostartButton == null) {
                break missingId;
            }
            id = R.id.button_help_link;
            Button helpLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (helpLinkButton == null) {
                break missingId;
            }
            id = R.id.button_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new PopupBinding((ConstraintLayout) rootView, closeButton, batterySettingsButton, autostartButton, helpLinkButton, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without button_autostart fails here naming that id, and the ids
        // after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
