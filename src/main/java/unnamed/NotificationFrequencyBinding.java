/*
 * Gives the frequency page's code typed access to its radio group and close button under a
 * ConstraintLayout root. inflate creates the layout, and bind finds both views by id in order. It
 * returns the binding or throws with the name of the first view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * View binding of the reminder-frequency page of onboarding (NotificationFrequencyFragment).
 */
public final class NotificationFrequencyBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RadioGroup frequencyGroup;
    public final Button closeButton;

    public NotificationFrequencyBinding(ConstraintLayout root, RadioGroup frequencyGroup, Button closeButton) {
        this.root = root;
        this.frequencyGroup = frequencyGroup;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated unattached so that the root, not parent, comes back for bind. addView
     * attaches it afterwards when attachToParent is true, which requires a non-null parent.
     */
    public static NotificationFrequencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_notification_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationFrequencyBinding bind(View rootView) {
        int id;
        // A null lookup breaks to the throw with id left at that view's id, while with both views
        // present the return leaves early. rootView is cast to ConstraintLayout, so it must be the
        // layout root.
        missingId: {
            id = R.id.frequency_group;
            RadioGroup frequencyGroup = ViewBindings.findChildViewById(rootView, id);
            if (frequencyGroup == null) {
                break missingId;
            }
            id = R.id.button_close;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new NotificationFrequencyBinding((ConstraintLayout) rootView, frequencyGroup, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
