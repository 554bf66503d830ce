/*
 * Binds the user guide's step row: inflate creates the layout detached, adds it to the parent on
 * request, then bind finds the title and description texts and throws a NullPointerException
 * naming the first id it cannot find.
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
 * Binding for R.layout.user_guide_item_step_data: a step row of the user guide; the root is the
 * click area.
 */
public final class UserGuideItemStepDataBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout clickArea;

    public final TextView title;

    public final TextView description;

    public UserGuideItemStepDataBinding(final LinearLayout rootView, final LinearLayout clickArea, final TextView title, final TextView description) {
        this.rootView = rootView;
        this.clickArea = clickArea;
        this.title = title;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, since the root is added to it by hand.
     */
    public static UserGuideItemStepDataBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.user_guide_item_step_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserGuideItemStepDataBinding bind(final View rootView) {
        // The root itself is the click area, so rootView and clickArea hold the same object; a
        // root that is not a LinearLayout throws ClassCastException here, before any child is
        // looked up.
        final LinearLayout clickArea = (LinearLayout) rootView;
        int id;
        missingId: {
            // id is set before each lookup, so after a break the message names the view that was
            // missing.
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            final TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            return new UserGuideItemStepDataBinding((LinearLayout) rootView, clickArea, title, description);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
