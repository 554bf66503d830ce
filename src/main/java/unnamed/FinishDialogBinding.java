/*
 * Looks up the finish layout's one required button under the root and keeps it with the root.
 * inflate builds the layout, and bind throws with the resource name of a view that is absent.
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
 * Holds the views of R.layout.finish_dialog, a page whose one button closes the screen.
 */
public final class FinishDialogBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button finishButton;

    private FinishDialogBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        // views holds the lookups in the order of bind's ids, so index 0 is the finish button.
        this.finishButton = (Button) views[0];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FinishDialogBinding inflate(LayoutInflater inflater) {
        // No parent: the root's layout attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FinishDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.finish_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static FinishDialogBinding bind(View rootView) {
        int[] ids = {
                R.id.finish_button
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                // getResourceName gives the full name of the absent view's id: package, type and
                // entry.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FinishDialogBinding((LinearLayout) rootView, views);
    }
}
