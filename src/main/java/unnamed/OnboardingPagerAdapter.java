package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Feeds OnboardingFragment's fixed pages to its ViewPager2, in their order. The pages are
 * children of the host fragment, which they reach as their parent to navigate.
 */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed when built; the item count and every position come straight from this array.
     */
    public final BaseFragment[] pages;
    public final OnboardingFragment host;

    public OnboardingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, BaseFragment[] pages, OnboardingFragment host) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
        this.host = host;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the prebuilt fragment at this position, so page order is the array's order.
        return pages[position];
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }
}
