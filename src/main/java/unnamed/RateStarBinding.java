/*
 * Typed holder for the five star images of the rate_star layout, with its LinearLayout root.
 * inflate creates the layout detached and passes the root to bind. bind looks up star1 to star5 in
 * order and either returns a complete binding or throws, naming the first star it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.rate_star: the five stars of RateStarView.
 */
public final class RateStarBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    public RateStarBinding(final LinearLayout rootView, final ImageView star1, final ImageView star2, final ImageView star3, final ImageView star4, final ImageView star5) {
        this.rootView = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating detached keeps the returned view the layout's own root; adding it to parent
     * afterwards requires parent to be non-null when attachToParent is true.
     */
    public static RateStarBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.rate_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateStarBinding bind(final View rootView) {
        // id is declared outside the labeled block so that the throw below reports the lookup that
        // failed, not the last star listed.
        int id;
        missingId: {
            id = R.id.star1;
            final ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }
            id = R.id.star2;
            final ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }
            id = R.id.star3;
            final ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }
            id = R.id.star4;
            final ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }
            id = R.id.star5;
            final ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }
            // Requires the layout's root to be a LinearLayout; the cast fails otherwise.
            return new RateStarBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
        }
        // Example: a layout holding only star1 to star3 breaks at star4, and the message carries
        // star4's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
