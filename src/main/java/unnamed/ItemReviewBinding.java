/*
 * Gives the review adapter the four views of one review page, found by id once per inflated page.
 * inflate builds the layout, and bind looks up image, title, name and text in that order, throwing
 * with the resource name of the first one absent.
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
 * Binding for R.layout.item_review: one page of a review pager (ReviewsAdapter).
 */
public final class ItemReviewBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView title;

    public final TextView name;

    public final TextView text;

    /**
     * Argument order matches the fields, and bind passes the found views in this order.
     */
    public ItemReviewBinding(final LinearLayout rootView, final ImageView image, final TextView title, final TextView name, final TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.name = name;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemReviewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, parent must be non-null, and
        // the view is added before bind so both paths bind the same tree.
        final View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReviewBinding bind(final View rootView) {
        int id;
        // On each miss, the block is left with id still set to that lookup. For example, it is
        // R.id.name when image and title exist but name does not, and the throw below names it.
        missingId: {
            id = R.id.image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.text;
            final TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new ItemReviewBinding((LinearLayout) rootView, image, title, name, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
