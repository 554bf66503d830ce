/*
 * Collects the layout's two image views and its pager under a FrameLayout root for
 * NotificationTypeView. bind looks the ids up in a loop and stores the views in an array. The
 * private constructor unpacks that array by index, so both must keep the same order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.notification_type, the inside of NotificationTypeView.
 */
public final class NotificationTypeBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final ImageView firstPageView;
    public final ImageView secondPageView;
    public final ViewPager2 pager;

    /**
     * Expects views in the order of bind's ids: 0 is the first page image, 1 the second page image
     * and 2 the pager. A view of another type fails its cast.
     */
    private NotificationTypeBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.firstPageView = (ImageView) views[0];
        this.secondPageView = (ImageView) views[1];
        this.pager = (ViewPager2) views[2];
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached so that bind gets the layout root; parent must be non-null when
     * attachToParent is true.
     */
    public static NotificationTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first required view that is absent. */
    public static NotificationTypeBinding bind(View rootView) {
        int[] ids = {
                R.id.first_page_view,
                R.id.second_page_view,
                R.id.pager
        };
        View[] views = new View[ids.length];
        // The loop stops at the first null, so the message names only that id. rootView must be a
        // FrameLayout for the final cast.
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                String missingId = rootView.getResources().getResourceName(ids[n]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new NotificationTypeBinding((FrameLayout) rootView, views);
    }
}
