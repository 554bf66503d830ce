/*
 * Inflates or wraps the plant-progress layout and looks up its four required child views once, so
 * callers reach them as fields. inflate always inflates detached and attaches only when asked,
 * then hands the root to bind. bind finds each id in turn, stops at the first absent one, and
 * casts the root to LinearLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.flex_norm.FlexNormView;

/**
 * Holds the views of R.layout.activity_toggle, the plant-progress page of ScreenActivity.
 */
public final class ActivityToggleBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final FlexNormView stageView;
    public final Button startButton;
    public final Button stopButton;

    /**
     * views comes from bind in the same order as its id array: close, stage, start, stop.
     */
    private ActivityToggleBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.closeButton = (ImageView) views[0];
        this.stageView = (FlexNormView) views[1];
        this.startButton = (Button) views[2];
        this.stopButton = (Button) views[3];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand means the returned root is always the
        // layout itself. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static ActivityToggleBinding bind(View rootView) {
        // The order here fixes each view's index in the constructor; reordering one side without
        // the other would cast the wrong view.
        int[] ids = {
                R.id.close_button,
                R.id.stage_view,
                R.id.start_button,
                R.id.stop_button
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                // getResourceName gives the full package:type/name form, which names the absent
                // view in the message.
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityToggleBinding((LinearLayout) rootView, views);
    }
}
