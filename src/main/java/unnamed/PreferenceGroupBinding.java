/*
 * Inflates or wraps a settings-group layout and finds its items container and title, handing them
 * to the constructor as an array in the order of the ids list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.preference_group, one settings group (PreferenceGroupView).
 */
public final class PreferenceGroupBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout itemsContainer;
    public final TextView title;

    /**
     * The array follows the ids order in bind: index 0 is the items container and index 1 the
     * title, so reordering only one side swaps the casts and fails.
     */
    private PreferenceGroupBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.itemsContainer = (LinearLayout) views[0];
        this.title = (TextView) views[1];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PreferenceGroupBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    public static PreferenceGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static PreferenceGroupBinding bind(View rootView) {
        int[] ids = {
                R.id.items_container,
                R.id.title
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            // The loop throws at the first id with no matching descendant, so later ids are not
            // searched.
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root itself must be a LinearLayout.
        return new PreferenceGroupBinding((LinearLayout) rootView, views);
    }
}
