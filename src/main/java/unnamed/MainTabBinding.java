/*
 * Binds main_tab's view tree: a FrameLayout root holding the banner slot, the nav bar and the
 * next-reminder label. inflate creates the tree and calls bind. bind checks the three children in
 * order and builds the binding only when all of them exist. The first missing one is named in a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.ui.nav_bar.NavBarView;

/**
 * Binding for R.layout.main_tab: the tab screen with its banner, nav bar and next-reminder label.
 */
public final class MainTabBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout bannerContainer;

    public final NavBarView navBar;

    public final TextView timeLabel;

    public MainTabBinding(final FrameLayout rootView, final FrameLayout bannerContainer, final NavBarView navBar, final TextView timeLabel) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.navBar = navBar;
        this.timeLabel = timeLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainTabBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent false lets the parent supply layout params only. When true, the root is added
     * below, so parent must not be null.
     */
    public static MainTabBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainTabBinding bind(final View rootView) {
        int id;
        // id is updated before every lookup, so breaking out leaves it on the absent view's ID for
        // the message after the block.
        missingId: {
            id = R.id.banner_container;
            final FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.nav_bar;
            final NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            id = R.id.time_label;
            final TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }
            // main_tab's root must be a FrameLayout for this cast to succeed.
            return new MainTabBinding((FrameLayout) rootView, bannerContainer, navBar, timeLabel);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
