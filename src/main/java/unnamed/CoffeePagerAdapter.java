package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of the coffee page's inner pager: one drink fragment per coffee drink.
 */
public final class CoffeePagerAdapter extends DrinkPagerAdapter {
    /**
     * Pages and fragments go to DrinkPagerAdapter as given. The mapping of a position to a page is
     * decided there.
     */
    public CoffeePagerAdapter(ArrayList<PageInfo> pages, ArrayList<Fragment> fragments, FragmentManager fragmentManager) {
        super(pages, fragments, fragmentManager);
    }
}
