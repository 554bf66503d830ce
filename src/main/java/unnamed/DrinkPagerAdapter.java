package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen's drink pager: one fragment per page, titled by its PageInfo.
 */
public class DrinkPagerAdapter extends FragmentPagerAdapter {
    /**
     * pages and fragments are parallel: entry n of each belongs to page n. getCount follows
     * fragments, so pages needs at least as many entries.
     */
    public final ArrayList<PageInfo> pages;
    public final ArrayList<Fragment> fragments;
    /**
     * -1 means no page has been selected yet.
     */
    public int selectedPage = -1;

    public DrinkPagerAdapter(ArrayList<PageInfo> pages, ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        // Only the shown page reaches RESUMED; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    public void setSelectedPage(int position) {
        selectedPage = position;
    }

    /**
     * Each fragment is its own item: a pager that gets another adapter (a card in place of the
     * drinks, and back) must not take a fragment of the other adapter for the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
