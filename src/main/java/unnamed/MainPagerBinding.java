/*
 * Binds the pager layout that main_fragment includes, exposing the pager, its title indicator and
 * the hint view. It has no inflate method, because MainFragmentBinding.bind passes the included
 * root here. bind looks up the three children in order and reports the first missing one by
 * resource name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbetra.drinkwater.Components.UI.PageIndicators.TitlePageIndicator;
import com.velbetra.drinkwater.R;

/**
 * Binding for R.layout.main_pager (included in main_fragment): the drink pager, its titles and
 * the swipe hint.
 */
public final class MainPagerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View indicatorView;

    public final TitlePageIndicator pageIndicator;

    public final ViewPager viewPager;

    public MainPagerBinding(final LinearLayout rootView, final View indicatorView, final TitlePageIndicator pageIndicator, final ViewPager viewPager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainPagerBinding bind(final View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's ID, so the throw names
        // exactly the absent view. On success the block returns and the throw is never reached.
        missingId: {
            id = R.id.indicator_view;
            final View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            final TitlePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.view_pager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The included root must be a LinearLayout, or the cast throws ClassCastException.
            return new MainPagerBinding((LinearLayout) rootView, indicatorView, pageIndicator, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
