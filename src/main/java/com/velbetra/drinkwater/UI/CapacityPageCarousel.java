/*
 * Owns the list of top-level capacity pages and the root pager that shows them.
 * restoreUserCapacitySet fills the list from the page names and indexes in preferences, or from a
 * default set when none are stored, then creates the root adapter over that same list, selects the
 * middle page and wires the title indicator to track the selection. addPage, replacePage and
 * removePage then edit the shared list and call notifyDataSetChanged, which rebuilds every page
 * fragment; replacePage and removePage expect restoreUserCapacitySet to have run, since they use
 * the adapter it creates.
 */
package com.velbetra.drinkwater.UI;

import android.content.res.Resources;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Components.UI.PageIndicators.TitlePageIndicator;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CapacityPageCarousel {
    private CapacitiesPageAdapter m_rootAdapter;
    private ViewPager m_viewPager;
    /**
     * Position given to the next added page; addPage raises it and removePage lowers it.
     */
    private int m_currentPosition = 0;
    private List<CapacitiesPageInfo> m_capacitiesPageInfoList = new ArrayList<>();

    public void restoreUserCapacitySet(MainActivity mainActivity) {
        PreferencesHelper pManager = PreferencesHelper.instance();
        String[] nameOfPageArray = pManager.readNameOfPageList();
        // A fresh list replaces any earlier one; the adapter made later holds this same list
        // object, so later edits here reach it.
        m_capacitiesPageInfoList = new ArrayList<>(nameOfPageArray.length);
        if (nameOfPageArray.length > 0) {
            for (String nameOfPage : nameOfPageArray) {
                List<Integer> resourceCapacityIndexes =
                        new ArrayList<>(pManager.readIndexesOfPage(nameOfPage));
                addPage(nameOfPage, resourceCapacityIndexes);
            }
        } else {
            addDefaultSet(mainActivity);
        }
        preparePagesForRepresenting(mainActivity);
    }

    public void replacePage(String pageName, List<Integer> resourceCapacityIdList) {
        // The probe matches by name only, see CapacitiesPageInfo.equals.
        int indexOfPage = m_capacitiesPageInfoList.indexOf(new CapacitiesPageInfo(pageName, null, -1));
        if (indexOfPage != -1) {
            CapacitiesPageInfo capacitiesPageInfo = m_capacitiesPageInfoList.get(indexOfPage);
            m_capacitiesPageInfoList.remove(indexOfPage);
            int oldPagePosition = capacitiesPageInfo.getPagePosition();
            // The new info keeps the old position but goes to the end of the list; the adapter
            // looks pages up by position, so list order does not matter.
            m_capacitiesPageInfoList.add(new CapacitiesPageInfo(pageName, resourceCapacityIdList, oldPagePosition));
            this.savePages(PreferencesHelper.instance(), m_capacitiesPageInfoList);
            m_rootAdapter.notifyDataSetChanged();
        } else {
            Log.e("", "You are trying to add a new page with name " +  pageName
                    + " but no one of added pages do not have a name like that.");
        }
    }

    public void addPage(String pageName, List<Integer> resourceCapacityIdList) {
        m_capacitiesPageInfoList.add(new CapacitiesPageInfo(pageName, resourceCapacityIdList, m_currentPosition));
        m_currentPosition++;
        // While the pages are first built the adapter is still null, so saving and notifying are
        // skipped until the pager exists.
        if (m_rootAdapter != null) {
            this.savePages(PreferencesHelper.instance(), m_capacitiesPageInfoList);
            m_rootAdapter.notifyDataSetChanged();
        }
    }

    public void removePage(String pageName) {
        // The pages after the removed one move up a position, so newInstance finds a page for
        // every position.
        int indexOfPage = m_capacitiesPageInfoList.indexOf(new CapacitiesPageInfo(pageName, null, -1));
        if (indexOfPage != -1) {
            // E.g. positions 0 to 4 with 2 removed: 3 and 4 become 2 and 3, and m_currentPosition
            // drops from 5 to 4.
            int removedPosition = m_capacitiesPageInfoList.remove(indexOfPage).getPagePosition();
            for (int i = 0; i < m_capacitiesPageInfoList.size(); i++) {
                CapacitiesPageInfo info = m_capacitiesPageInfoList.get(i);
                if (info.getPagePosition() > removedPosition) {
                    m_capacitiesPageInfoList.set(i, new CapacitiesPageInfo(info.getPageName(), info.getCapacityIndexes(), info.getPagePosition() - 1));
                }
            }
            m_currentPosition--;
        }
        // An unknown name changes nothing but still saves and refreshes the pager.
        this.savePages(PreferencesHelper.instance(), m_capacitiesPageInfoList);
        m_rootAdapter.notifyDataSetChanged();
    }

    private void preparePagesForRepresenting(MainActivity mainActivity) {
        this.savePages(PreferencesHelper.instance(), m_capacitiesPageInfoList);
        this.prepareRootPager(mainActivity, m_capacitiesPageInfoList);
    }

    private void setCurrentSelectedPage(int position, CapacitiesPageAdapter rootAdapter) {
        if (rootAdapter == null) {
            Log.e("", "Root adapter must not be null!");
        } else {
            rootAdapter.setCurrentSelectionPosition(position);
            m_viewPager.setCurrentItem(position);
        }
    }

    private void savePages(PreferencesHelper preferencesHelper, List<CapacitiesPageInfo> capacitiesPageInfoList) {
        //saving of pages is currently disabled
    }

    private void addDefaultSet(MainActivity mainActivity) {
        Resources resources = mainActivity.getResources();
        addPage(resources.getString(R.string.milk), Arrays.asList(R.integer.potableMilkId));
        addPage(resources.getString(R.string.tea), Arrays.asList(R.integer.potableTeaId));
        // The water page holds three capacities, so CapacitiesPageFragment shows it as a nested
        // pager; the other pages hold one each.
        addPage(resources.getString(R.string.water),
                Arrays.asList(R.integer.potableGlassId, R.integer.potableCupId, R.integer.potableBottleId));
        addPage(resources.getString(R.string.coffee), Arrays.asList(R.integer.potableCoffeeId));
        addPage(resources.getString(R.string.juice), Arrays.asList(R.integer.potableJuiceId));
    }

    private void prepareRootPager(MainActivity mainActivity, List<CapacitiesPageInfo> capacitiesPageInfos) {
        m_viewPager = (ViewPager) mainActivity.findViewById(R.id.pager);
        m_rootAdapter = new CapacitiesPageAdapter(capacitiesPageInfos, mainActivity.getSupportFragmentManager());
        m_viewPager.setAdapter(m_rootAdapter);
        // Middle page by integer division: the five default pages give 5 / 2 = 2, the water page.
        this.setCurrentSelectedPage((m_capacitiesPageInfoList.size()) / 2, m_rootAdapter);
        final TitlePageIndicator titlePageIndicator = (TitlePageIndicator) mainActivity.findViewById(R.id.indicator);
        titlePageIndicator.setViewPager(m_viewPager);
        titlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter's selection in step so titles show for the new page and its
                // neighbours.
                CapacityPageCarousel.this.m_rootAdapter.setCurrentSelectionPosition(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
