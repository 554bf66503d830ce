/*
 * Pager adapter over a list of page infos, creating each page's fragment by position and showing
 * titles only for the selected page and its neighbours.
 */
package com.velbetra.drinkwater.UI;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class CapacitiesPageAdapter extends FragmentStatePagerAdapter {
    private List<CapacitiesPageInfo> m_capacitiesPageInfos;
    private int m_selectionPosition;

    public CapacitiesPageAdapter(List<CapacitiesPageInfo> capacitiesPageInfos, FragmentManager fragmentManager) {
        super(fragmentManager);
        m_capacitiesPageInfos = capacitiesPageInfos;
        // -2 keeps every title empty until a selection is set, because the range -3 to -1 contains
        // no page position.
        m_selectionPosition = -2;
    }

    public void setCurrentSelectionPosition(int selectionPosition) {
        this.m_selectionPosition = selectionPosition;
    }

    @Override
    public Fragment getItem(int position) {
        return CapacitiesPageFragment.newInstance(position, m_capacitiesPageInfos);
    }

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all Fragments when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return m_capacitiesPageInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages are matched by their stored position rather than list index, since the list order
        // need not follow positions; e.g. selection 2 titles positions 1, 2 and 3.
        if (m_selectionPosition - 1 <= position && position <= m_selectionPosition + 1) {
           for (CapacitiesPageInfo capacitiesPageInfo : m_capacitiesPageInfos) {
               if (capacitiesPageInfo.getPagePosition() == position) {
                   return capacitiesPageInfo.getPageName();
               }
           }
        }
        return "";
    }
}
