/*
 * Holds the icon and text of one row of a text list. inflate builds the row, and bind looks up the
 * two views, throwing with the resource name of the first one the layout lacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.item_text: one row of TextItemListView, a bullet icon and its text.
 */
public final class ItemTextBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView icon;

    public final TextView text;

    public ItemTextBinding(final LinearLayout rootView, final ImageView icon, final TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTextBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent, so the row gets no layout parameters from a container until
        // one adds it.
        return inflate(inflater, null, false);
    }

    public static ItemTextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextBinding bind(final View rootView) {
        int id;
        // id tracks the lookup in progress: if the icon is missing the message names R.id.icon,
        // and if only the text is missing it names R.id.text.
        missingId: {
            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.text;
            final TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The row's root must be a LinearLayout for this cast to succeed.
            return new ItemTextBinding((LinearLayout) rootView, icon, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
