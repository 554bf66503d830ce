/*
 * Wraps the special-offer card's inflated root and its two buttons as typed fields, so callers
 * skip repeated view lookups. inflate produces the root view and hands it to bind, which finds
 * each required child by id. Only when every child is found does bind call the private
 * constructor; a missing child stops construction with an exception.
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
 * Holds the views of R.layout.special_offer, the special-offer card of the Main tab.
 */
public final class SpecialOfferBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button buyButton;
    public final Button closeButton;

    /**
     * The views array follows the order of the ids array in bind: index 0 is the buy button and
     * index 1 the close button, so reordering either array breaks these casts.
     */
    private SpecialOfferBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.buyButton = (Button) views[0];
        this.closeButton = (Button) views[1];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SpecialOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpecialOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so the parent only supplies layout
        // parameters and the returned view is the layout's root; attaching is done by hand next,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.special_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static SpecialOfferBinding bind(View rootView) {
        int[] ids = {
                R.id.buy_button, R.id.close_button
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new SpecialOfferBinding((LinearLayout) rootView, views);
    }
}
