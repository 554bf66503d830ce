/*
 * Inflates or wraps one statistics-chart column and looks up its cloud image, progress text, bar
 * frame, baseline, three progress segments and label by id, stopping with the first missing id's
 * name. The root view serves as both the binding root and the layout container.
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
 * Binding for R.layout.progress_cloud: one column of the statistics chart (ProgressCloudView); the
 * root is the container.
 */
public final class ProgressCloudBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout layoutContainer;

    public final ImageView imageCloud;

    public final TextView textProgress;

    public final FrameLayout layoutBars;

    public final View viewBaseline;

    public final View viewProgressEnd;

    public final View viewProgressMiddle;

    public final View viewProgressStart;

    public final TextView textLabel;

    public ProgressCloudBinding(final LinearLayout rootView, final LinearLayout layoutContainer, final ImageView imageCloud, final TextView textProgress, final FrameLayout layoutBars, final View viewBaseline, final View viewProgressEnd, final View viewProgressMiddle, final View viewProgressStart, final TextView textLabel) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.imageCloud = imageCloud;
        this.textProgress = textProgress;
        this.layoutBars = layoutBars;
        this.viewBaseline = viewBaseline;
        this.viewProgressEnd = viewProgressEnd;
        this.viewProgressMiddle = viewProgressMiddle;
        this.viewProgressStart = viewProgressStart;
        this.textLabel = textLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with the parent only for its layout params and attached by hand
     * afterwards, so attachToParent with a null parent throws NullPointerException.
     */
    public static ProgressCloudBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.progress_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressCloudBinding bind(final View rootView) {
        // The container is the root itself, not a child lookup, so it cannot be missing; a root
        // that is not a LinearLayout fails here with ClassCastException before any id is searched.
        final LinearLayout layoutContainer = (LinearLayout) rootView;
        // Tracks the id being looked up so the throw below can name it.
        int id;
        // A null lookup breaks out of this block, and leaving it always reaches the throw, while
        // finding all eight views returns from inside.
        missingId: {
            id = R.id.image_cloud;
            final ImageView imageCloud = ViewBindings.findChildViewById(rootView, id);
            if (imageCloud == null) {
                break missingId;
            }
            id = R.id.text_progress;
            final TextView textProgress = ViewBindings.findChildViewById(rootView, id);
            if (textProgress == null) {
                break missingId;
            }
            id = R.id.layout_bars;
            final FrameLayout layoutBars = ViewBindings.findChildViewById(rootView, id);
            if (layoutBars == null) {
                break missingId;
            }
            id = R.id.view_baseline;
            final View viewBaseline = ViewBindings.findChildViewById(rootView, id);
            if (viewBaseline == null) {
                break missingId;
            }
            // The three progress views are searched end, middle, start, so when several are absent
            // the error names the first of them in that order.
            id = R.id.view_progress_end;
            final View viewProgressEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressEnd == null) {
                break missingId;
            }
            id = R.id.view_progress_middle;
            final View viewProgressMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressMiddle == null) {
                break missingId;
            }
            id = R.id.view_progress_start;
            final View viewProgressStart = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressStart == null) {
                break missingId;
            }
            id = R.id.text_label;
            final TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }
            return new ProgressCloudBinding((LinearLayout) rootView, layoutContainer, imageCloud, textProgress, layoutBars, viewBaseline, viewProgressEnd, viewProgressMiddle, viewProgressStart, textLabel);
        }
        // For example, a layout lacking text_label but holding the other seven views fails here
        // naming text_label's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
