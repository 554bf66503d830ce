/*
 * Binds the lost-reminder card's layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the later and dismiss buttons by ID and stops at the first one
 * that is missing. Callers use getRoot as the card's view and set listeners on the two button
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.lost_notification, the Main tab's card about lost reminders.
 */
public final class LostNotificationBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button laterButton;
    public final Button dismissButton;

    /**
     * views must hold the later button at index 0 and the dismiss button at index 1, which is the
     * order of the ID array in bind.
     */
    private LostNotificationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.laterButton = (Button) views[0];
        this.dismissButton = (Button) views[1];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LostNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LostNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the parent only supplies layout params, and it
        // is added by hand when asked. parent must therefore be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.lost_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static LostNotificationBinding bind(View rootView) {
        int[] ids = {
                R.id.later_button, R.id.dismiss_button
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new LostNotificationBinding((LinearLayout) rootView, views);
    }
}
