/*
 * Gives GuidePagerFragment the pager view of the guide layout. inflate builds the layout, attaches
 * it when asked, and passes the root to bind for the lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velbetra.drinkwater.R;

/**
 * Holds the views of R.layout.guide_pager, the pager of GuidePagerFragment.
 */
public final class GuidePagerBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final ViewPager2 pager;

    private GuidePagerBinding(FrameLayout rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static GuidePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.guide_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the pager when it is absent. */
    public static GuidePagerBinding bind(View rootView) {
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout, so the layout's top element must be one, or this throws
        // ClassCastException.
        return new GuidePagerBinding((FrameLayout) rootView, pager);
    }
}
