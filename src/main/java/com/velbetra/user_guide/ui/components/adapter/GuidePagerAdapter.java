/*
 * Feeds ViewPager2 from a caller-built list: position n gives the n-th page and the count is the
 * list's size, so the list order is the swipe order.
 */
package com.velbetra.user_guide.ui.components.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Shows the guide's pages, in their order, in GuidePagerFragment's ViewPager2.
 */
public final class GuidePagerAdapter extends FragmentStateAdapter {
    public final List<GuideFragmentItemBase> pages;

    public GuidePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<GuideFragmentItemBase> pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the held instance rather than building a new one on each call.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
