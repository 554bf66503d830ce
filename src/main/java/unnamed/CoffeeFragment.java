/*
 * Fragment that shows a swipeable pager of pages with a circle indicator. initView must run before
 * the fragment's view is created: it builds the pager layout and stores it in view, which
 * onCreateView simply returns. Each build restores the page index kept in AppGraph's preferences.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velbetra.drinkwater.Components.UI.PageIndicators.CirclePageIndicator;
import com.velbetra.drinkwater.R;

import java.util.ArrayList;

public final class CoffeeFragment extends Fragment {
    /**
     * Defaults to an empty list; the two-argument constructor replaces it, while pageItems stays
     * null with the no-argument constructor.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<PageInfo> pageItems;
    public View view;

    public CoffeeFragment() {
    }

    public CoffeeFragment(ArrayList<PageInfo> pages, ArrayList<Fragment> fragments) {
        this.pageItems = pages;
        this.fragments = fragments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built by initView, or null if initView has not run.
        return this.view;
    }

    public final View createPagerView(LayoutInflater layoutInflater, FragmentManager fragmentManager) {
        // Inflated without a parent; the fragment hosts it through onCreateView.
        View view = layoutInflater.inflate(R.layout.coffe_layout, (ViewGroup) null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.coffeePager);
        CoffeePagerAdapter adapter = new CoffeePagerAdapter(this.pageItems, this.fragments, fragmentManager);
        viewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Remember the selected page
                AppGraph.instance.preferences().setCoffeePage(position);
            }
        };
        // Added before the saved page is restored, so setCurrentItem may fire onPageSelected and
        // store the same index again.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        int page = AppGraph.instance.preferences().getCoffeePage();
        // The adapter learns the restored page before the pager jumps to it.
        adapter.setSelectedPage(page);
        viewPager.setCurrentItem(page);
        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(pageChangeListener);
        return view;
    }

    public void initView(Activity activity, FragmentManager manager) {
        this.view = createPagerView(activity.getLayoutInflater(), manager);
    }
}
