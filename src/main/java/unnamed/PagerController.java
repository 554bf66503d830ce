/*
 * Builds the main drink pager. Each active drink gets a page and a DrinkFragment. A coffee page is
 * then put at index 2, holding a CoffeeFragment that wraps one fragment per coffee drink. Finally
 * an adapter is attached to the ViewPager and the title indicator. pages and fragments must stay
 * index-aligned, since the adapter takes both lists. selectedPage is static, so the last selected
 * position outlives a controller and is restored by the next one. suppressPageChange lets one
 * programmatic selection pass without being treated as a user swipe.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velbetra.drinkwater.Components.UI.PageIndicators.TitlePageIndicator;

import java.util.ArrayList;

public final class PagerController {

    public final ViewPager viewPager;
    public final TitlePageIndicator indicator;
    public final View indicatorView;
    public final AnimationProvider animationProvider;

    public ArrayList<PageInfo> pages = new ArrayList<>();
    // Fragments corresponding to each page item, in the same order.
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Fragments for the coffee drinks; these are shown inside the CoffeeFragment rather than as
     * pages of the main pager, but resumeFragments still resumes them.
     */
    public ArrayList<Fragment> secondaryFragments = new ArrayList<>();
    public DrinkPagerAdapter adapter;

    public static int selectedPage = 2;
    public boolean suppressPageChange = false;

    public PagerController(Activity activity,
                           MainPagerBinding binding,
                           FragmentManager fragmentManager,
                           AnimationProvider animationProvider) {
        this.viewPager = binding.viewPager;
        this.indicator = binding.pageIndicator;
        this.indicatorView = binding.indicatorView;
        this.animationProvider = animationProvider;

        // The order matters: the coffee page is inserted at index 2 of lists that addPages has
        // already filled, and setupPager needs both lists complete.
        addPages(activity);
        addSpecialPages(activity, fragmentManager);
        setupPager(fragmentManager);
    }

    public final void addPages(Activity activity) {
        ArrayList<Drink> activeDrinks = DrinkDatabase.getInstance().getDrinks(false);
        for (int i = 0; i < activeDrinks.size(); i++) {
            Drink drink = activeDrinks.get(i);
            PageInfo page = new PageInfo(activity, 0, drink.getId());
            pages.add(page);
            DrinkFragment fragment = new DrinkFragment(drink.getId());
            fragment.init(activity);
            fragments.add(fragment);
        }
    }

    public final void addSpecialPages(Activity activity, FragmentManager fragmentManager) {
        PageInfo specialPage = new PageInfo(activity,1, -1);
        // ArrayList.add at index 2 needs at least two active drinks or it throws
        // IndexOutOfBoundsException; with drinks A, B and C the pages become A, B, coffee, C.
        pages.add(2, specialPage);

        ArrayList<PageInfo> specialPages = new ArrayList<>();
        for (Drink drink : DrinkDatabase.getInstance().getCoffeeDrinks()) {
            specialPages.add(new PageInfo(activity,0, drink.getId()));

            DrinkFragment fragment = new DrinkFragment(drink.getId());
            fragment.init(activity);
            secondaryFragments.add(fragment);
        }

        CoffeeFragment coffeeFragment = new CoffeeFragment(specialPages, secondaryFragments);
        coffeeFragment.initView(activity, fragmentManager);
        // The same index as the coffee page keeps fragments aligned with pages.
        fragments.add(2, coffeeFragment);
    }

    public final void setupPager(FragmentManager fragmentManager) {
        adapter = new DrinkPagerAdapter(pages, fragments, fragmentManager);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selections seen by the indicator update both the adapter and the static
                // selectedPage.
                adapter.setSelectedPage(position);
                selectedPage = position;
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}
        });
        // Restores the last selected position, default 2; nothing happens if the adapter already
        // reports that page.
        selectPage(selectedPage, adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // selectPage sets the flag just before setCurrentItem, so this branch is taken by
                // that programmatic change instead of the user branch.
                if (suppressPageChange) {
                    // Ignore exactly one programmatic change.
                    suppressPageChange = false;
                } else {
                    // A user page change hides the indicator view and reports it through
                    // PageEvents.
                    if (indicatorView.getVisibility() == View.VISIBLE) {
                        indicatorView.setVisibility(View.GONE);
                    }

                    PageEvents.onUserPageChange();
                }
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    public final void selectPage(int position, DrinkPagerAdapter adapter) {
        if (adapter == null) {
            return;
        } else if (adapter.getSelectedPage() == position) {
            return;
        }
        // Set only when a change is really requested; the early returns above leave the flag
        // untouched.
        suppressPageChange = true;
        adapter.setSelectedPage(position);
        viewPager.setCurrentItem(position);
    }

    public void showSingleFragment(FragmentManager fragmentManager,
                                   Fragment fragment,
                                   String title) {
        ArrayList<PageInfo> pages = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        pages.add(new PageInfo(title, DrinkType.COFFEE.getId()));
        fragments.add(fragment);
        DrinkPagerAdapter adapter = new DrinkPagerAdapter(pages, fragments, fragmentManager);
        // Only the ViewPager gets the one-page adapter; the adapter field keeps the full pager,
        // which animateIn puts back.
        viewPager.setAdapter(adapter);
    }

    public void animateIn() {
        viewPager.startAnimation(animationProvider.getAnimation());
        viewPager.setAdapter(adapter);
        // setCurrentItem here does not set suppressPageChange, so if it changes the page the
        // ViewPager listener handles it as a user change.
        viewPager.setCurrentItem(2);
        adapter.setSelectedPage(2);
    }

    public void resumeFragments() {
        // onResume is called directly on both the main fragments and the coffee sub-fragments.
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
        for (Fragment fragment : secondaryFragments) {
            fragment.onResume();
        }
    }
}
