/*
 * View binding for the view_review layout, whose root is itself a ViewPager2, so pager and
 * rootView hold the same view. inflate always inflates detached and adds the root to parent only
 * when asked. bind checks for null and casts the given view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.velbetra.drinkwater.R;

public final class ReviewViewBinding implements ViewBinding {

    public final ViewPager2 pager;

    public final ViewPager2 rootView;


    public ReviewViewBinding(ViewPager2 rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public ViewPager2 getRoot() {
        return this.rootView;
    }


    public static ReviewViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added with addView, so the returned
        // root is the inflated view and not parent.
        View root = inflater.inflate(R.layout.view_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root that is not a ViewPager2 fails here with ClassCastException.
            ViewPager2 viewPager2 = (ViewPager2) rootView;
            return new ReviewViewBinding((ViewPager2) rootView, viewPager2);
        }
    }

}
