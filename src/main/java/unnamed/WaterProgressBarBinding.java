/*
 * Holds the views of the water progress bar layout: a container, four image layers and the filled
 * and total texts. inflate creates the layout detached, adds it to the parent on request, and
 * passes the root to bind. bind finds each child in a fixed order; the first absent one ends the
 * search with a NullPointerException naming its resource id, and the root is cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.water_progress_bar: the layered bar of WaterProgressBarView and its amount
 * texts.
 */
public final class WaterProgressBarBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final FrameLayout container;

    public final ImageView backgroundImage;

    public final ImageView remainingLayer;

    public final ImageView bottleLayer;

    public final ImageView waterLayer;

    public final TextView filledText;

    public final TextView totalText;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure all seven
     * children exist.
     */
    public WaterProgressBarBinding(final LinearLayout rootView, final FrameLayout container, final ImageView backgroundImage, final ImageView remainingLayer, final ImageView bottleLayer, final ImageView waterLayer, final TextView filledText, final TextView totalText) {
        this.rootView = rootView;
        this.container = container;
        this.backgroundImage = backgroundImage;
        this.remainingLayer = remainingLayer;
        this.bottleLayer = bottleLayer;
        this.waterLayer = waterLayer;
        this.filledText = filledText;
        this.totalText = totalText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated detached and added by hand, so bind always receives the layout's own
     * root; a true attachToParent needs a non-null parent.
     */
    public static WaterProgressBarBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.water_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WaterProgressBarBinding bind(final View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the missing view: if
        // water_layer is absent, the block exits there, filled_text and total_text are never
        // searched, and the message names water_layer.
        missingId: {
            id = R.id.container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.background_image;
            final ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.remaining_layer;
            final ImageView remainingLayer = ViewBindings.findChildViewById(rootView, id);
            if (remainingLayer == null) {
                break missingId;
            }
            id = R.id.bottle_layer;
            final ImageView bottleLayer = ViewBindings.findChildViewById(rootView, id);
            if (bottleLayer == null) {
                break missingId;
            }
            id = R.id.water_layer;
            final ImageView waterLayer = ViewBindings.findChildViewById(rootView, id);
            if (waterLayer == null) {
                break missingId;
            }
            id = R.id.filled_text;
            final TextView filledText = ViewBindings.findChildViewById(rootView, id);
            if (filledText == null) {
                break missingId;
            }
            id = R.id.total_text;
            final TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            // The cast runs only after every child was found; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new WaterProgressBarBinding((LinearLayout) rootView, container, backgroundImage, remainingLayer, bottleLayer, waterLayer, filledText, totalText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
