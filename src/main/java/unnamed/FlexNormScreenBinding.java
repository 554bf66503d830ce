/*
 * Wraps the flex-norm page's back button, switch item and chart as fields, so FlexNormScreen
 * reaches them without lookups. Both inflate methods build the layout and hand its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;
import com.velbetra.ui_kit.view.flex_norm.FlexNormView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.screen_flex_norm, the flex-norm page of ScreenActivity.
 */
public final class FlexNormScreenBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView buttonBack;
    public final PreferenceItemView itemFlexNorm;
    public final FlexNormView flexNormView;

    /**
     * Takes the found views in the order of the ids array in bind: index 0 is the back button, 1
     * the switch item and 2 the chart. Changing one order without the other breaks these casts.
     */
    private FlexNormScreenBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.buttonBack = (ImageView) views[0];
        this.itemFlexNorm = (PreferenceItemView) views[1];
        this.flexNormView = (FlexNormView) views[2];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FlexNormScreenBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    public static FlexNormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent only lends layout parameters. The view is added
        // here, before the lookups, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.screen_flex_norm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static FlexNormScreenBinding bind(View rootView) {
        int[] ids = {
                R.id.button_back,
                R.id.item_flex_norm,
                R.id.flex_norm_view
        };
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                // For example, if index 1 finds nothing, this names the switch item's resource and
                // the back button already found is dropped.
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FlexNormScreenBinding((LinearLayout) rootView, views);
    }
}
