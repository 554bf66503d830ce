/*
 * Describes one page: its name, its position in the pager and the integer resource ids of its
 * capacities.
 */
package com.velbetra.drinkwater.UI;

import java.util.List;

public final class CapacitiesPageInfo implements Comparable<CapacitiesPageInfo> {
    private String m_pageName;
    private int m_pagePosition;
    private List<Integer> m_capacityIndexes;

    public CapacitiesPageInfo(String pageName, List<Integer> capacityIndexes, int pagePosition) {
        this.m_pageName = pageName;
        this.m_capacityIndexes = capacityIndexes;
        this.m_pagePosition = pagePosition;
    }

    public String getPageName() {
        return m_pageName;
    }

    public int getPagePosition() {return m_pagePosition;}

    public List<Integer> getCapacityIndexes() {
        return m_capacityIndexes;
    }

    /**
     * Equality uses only the page name, so CapacityPageCarousel can find a page with indexOf and a
     * probe carrying null indexes and position -1.
     */
    @Override
    public boolean equals(Object obj) {
        CapacitiesPageInfo other = (CapacitiesPageInfo) obj;
        return other != null && other.getPageName().compareTo(this.getPageName()) == 0;
    }

    /**
     * Ordering uses only the page position and ignores the name.
     */
    @Override
    public int compareTo(CapacitiesPageInfo another) {
        int otherPosition = another.m_pagePosition;
        int myPosition = m_pagePosition;
        return myPosition < otherPosition ? -1 : myPosition > otherPosition ? 1 : 0;
    }
}
