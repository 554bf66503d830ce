/*
 * Turns an inflated main_fragment tree into typed fields for the progress bar, figures, buttons
 * and the nested pager binding. inflate builds the tree and passes its root to bind. bind finds
 * each required child in a fixed order and wraps the included pager in a MainPagerBinding. It
 * builds the binding only when every child is present. The first missing ID ends the search and is
 * reported by resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.ui_kit.view.DrinkStatView;
import com.velbetra.ui_kit.view.water_progress_bar.WaterProgressBarView;

/**
 * Binding for R.layout.main_fragment: the Main tab's progress bar, figures, buttons and the
 * included drink pager.
 */
public final class MainFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView addButton;

    public final TextView header;

    public final ImageView infoButton;

    /**
     * Binding of the included pager layout, built by MainPagerBinding.bind from the child whose ID
     * is main_pager.
     */
    public final MainPagerBinding mainPager;

    public final View progressTrack;

    public final DrinkStatView statsView;

    public final ToggleButton toggleButton;

    public final WaterProgressBarView waterProgressBar;

    public MainFragmentBinding(final LinearLayout rootView, final ImageView addButton, final TextView header, final ImageView infoButton, final MainPagerBinding mainPager, final View progressTrack, final DrinkStatView statsView, final ToggleButton toggleButton, final WaterProgressBarView waterProgressBar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.header = header;
        this.infoButton = infoButton;
        this.mainPager = mainPager;
        this.progressTrack = progressTrack;
        this.statsView = statsView;
        this.toggleButton = toggleButton;
        this.waterProgressBar = waterProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainFragmentBinding inflate(final LayoutInflater inflater) {
        // With no parent the layout is inflated detached, so the caller must attach getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    public static MainFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view. The addView below does the attaching, so parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainFragmentBinding bind(final View rootView) {
        // id always holds the ID currently being looked up. A break out of the labeled block
        // therefore leaves it naming the missing view for the message at the end.
        int id;
        missingId: {
            id = R.id.add_button;
            final ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.header;
            final TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.info_button;
            final ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = R.id.main_pager;
            final View mainPager = ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }
            // This call can throw by itself when a child inside the pager is missing, before
            // progress_track and the later views are checked.
            final MainPagerBinding mainPagerBinding = MainPagerBinding.bind(mainPager);
            id = R.id.progress_track;
            final View progressTrack = ViewBindings.findChildViewById(rootView, id);
            if (progressTrack == null) {
                break missingId;
            }
            id = R.id.stats_view;
            final DrinkStatView statsView = ViewBindings.findChildViewById(rootView, id);
            if (statsView == null) {
                break missingId;
            }
            id = R.id.toggle_button;
            final ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.waterProgressBar;
            final WaterProgressBarView waterProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (waterProgressBar == null) {
                break missingId;
            }
            // The cast requires main_fragment's top element to be a LinearLayout; any other type
            // throws ClassCastException.
            return new MainFragmentBinding((LinearLayout) rootView, addButton, header, infoButton, mainPagerBinding, progressTrack, statsView, toggleButton, waterProgressBar);
        }
        // Reached only through a break, with id set to the first view that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
