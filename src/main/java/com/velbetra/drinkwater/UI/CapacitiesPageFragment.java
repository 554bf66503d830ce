/*
 * Fragment for one page of a capacities pager. A page listing several capacity resources builds a
 * nested pager whose child adapter gets one single-capacity page per resource, while a
 * single-capacity page shows its amount text and a drink image that records a drink on tap and
 * opens a setup dialog on long press. The page info is written to the saved state bundle and read
 * back when the system recreates the fragment without newInstance. Only the page named after the
 * water string remembers its selected sub-page in preferences.
 */
package com.velbetra.drinkwater.UI;

import android.content.res.Resources;
import unnamed.TouchFeedback;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.Activity.MainActivity;
import com.velbetra.drinkwater.Dialogs.SetupCapacityDialog;
import com.velbetra.drinkwater.Components.UI.PageIndicators.CirclePageIndicator;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CapacitiesPageFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Set by newInstance or rebuilt from the saved state in onCreateView; null until one of them
     * runs.
     */
    private CapacitiesPageInfo m_capacitiesPageInfo;

    private static final String KEY_INDEX_OF_CAPACITY_LIST = "id_capacities";
    private static final String KEY_PAGE_NAME = "id_page_name";
    private static final String KEY_POSITION = "id_position";

    /**
     * Looks the page up by its stored position; if none matches, the fragment is still returned,
     * with no page info and only an error logged.
     */
    public static CapacitiesPageFragment newInstance(int position, List<CapacitiesPageInfo> capacitiesPageInfoList) {
        // instantiate a fragment
        CapacitiesPageFragment fragment = new CapacitiesPageFragment();

        // find the page info for the given position
        for (CapacitiesPageInfo capacitiesPageInfo : capacitiesPageInfoList) {
            if (capacitiesPageInfo.getPagePosition() == position) {
                fragment.m_capacitiesPageInfo = capacitiesPageInfo;
                break;
            }
        }
        if (fragment.m_capacitiesPageInfo == null) {
            Log.e("", "Invalid position of a page have been met");
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // MUST always call the super method first
        super.onSaveInstanceState(outState);
        // then we can add our variables to the bundle
        ArrayList<Integer> indexOfCapacityList = new ArrayList<>(m_capacitiesPageInfo.getCapacityIndexes());
        outState.putIntegerArrayList(KEY_INDEX_OF_CAPACITY_LIST, indexOfCapacityList);
        int position = m_capacitiesPageInfo.getPagePosition();
        outState.putInt(KEY_POSITION, position);
        String pageName = m_capacitiesPageInfo.getPageName();
        outState.putString(KEY_PAGE_NAME, pageName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final MainActivity activity = (MainActivity) getActivity();

        // A fragment recreated by the system comes through the no-argument constructor, so the
        // field is null here and the bundle written in onSaveInstanceState supplies it.
        m_capacitiesPageInfo = restorePageInfoIfItIsDestroyed(savedInstanceState, m_capacitiesPageInfo);

        View view;
        List<Integer> capacityIndexes = m_capacitiesPageInfo.getCapacityIndexes();
        // Entries are integer resource ids such as R.integer.potableGlassId; the getInteger call
        // below resolves one to the capacity id used with the preferences.
        if (capacityIndexes.size() > 1){
            view = createNewBunchOfCapacities(inflater, getPageName(), activity);
        } else {
            if (m_capacitiesPageInfo.getCapacityIndexes().size() != 1) {
                Log.e("", "You are trying to create a view for a page that consists of only one capacity");
            }
            // An empty list only logs the error above, then get(0) throws
            // IndexOutOfBoundsException.
            int capacityResourceId = m_capacitiesPageInfo.getCapacityIndexes().get(0);
            int capacityId = getContext().getResources().getInteger(capacityResourceId);
            view = createView(inflater, capacityId, activity);
        }
        return view;
    }

    public int getPosition() {
        return m_capacitiesPageInfo.getPagePosition();
    }

    private String getPageName() {
        return m_capacitiesPageInfo.getPageName();
    }

    private View createNewBunchOfCapacities(LayoutInflater inflater, String pageName, MainActivity mainActivity) {
        Resources resources = mainActivity.getResources();
        View view = inflater.inflate(R.layout.coffe_layout, null);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.coffeePager);
        List<CapacitiesPageInfo> capacitiesPageInfoList = transformCapacitiesToPageInfos(m_capacitiesPageInfo);
        // The child fragment manager is used because these pages are fragments nested inside this
        // one; the adapter gets the list built from this page's indexes.
        final CapacitiesPageAdapter capacitiesPageAdapter = new CapacitiesPageAdapter(capacitiesPageInfoList, getChildFragmentManager());
        pager.setAdapter(capacitiesPageAdapter);
        pager.setOnPageChangeListener(this);
        // For the water page the sub-page stored by onPageSelected in an earlier session is
        // restored, with the adapter's selection kept in step with the pager.
        if (resources.getString(R.string.water).equals(pageName)) {
            PreferencesHelper manager = PreferencesHelper.instance();
            int selectedPage = manager.getSelectedPageNumberAtLastSession();
            capacitiesPageAdapter.setCurrentSelectionPosition(selectedPage);
            pager.setCurrentItem(selectedPage);
        }
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(pager);
        circlePageIndicator.setOnPageChangeListener(this);
        return view;
    }

    private CapacitiesPageInfo restorePageInfoIfItIsDestroyed(Bundle savedInstanceState, CapacitiesPageInfo capacitiesPageInfo) {
        if (capacitiesPageInfo == null) {
            String pageName = savedInstanceState.getString(KEY_PAGE_NAME);
            int position = savedInstanceState.getInt(KEY_POSITION);
            ArrayList<Integer> indexOfCapacityList = savedInstanceState.getIntegerArrayList(KEY_INDEX_OF_CAPACITY_LIST);
            capacitiesPageInfo = new CapacitiesPageInfo(pageName, indexOfCapacityList, position);
        }
        return capacitiesPageInfo;
    }

    private View createView(LayoutInflater inflater, final int capacityId, final MainActivity activity) {
        PreferencesHelper manager = PreferencesHelper.instance();

        String liquidName = activity.getString(manager.getLiquidNameId());

        final int glassValue = manager.getCapacityByID(capacityId);

        //in %
        int glassValueHydration = Float.valueOf(manager.getHydroValueByID(capacityId) * 100).intValue();

        View view = inflater.inflate(R.layout.capacity_layout, null);
        final TextView capacityText = (TextView) view.findViewById(R.id.capacityText);
        capacityText.setText(String.format("%d %s", glassValue, liquidName));
        // Ids above 2 get a second line with the hydration percentage, the same rule
        // CapacityValueCarousel applies when it refreshes this view.
        if (capacityId > 2) {
            capacityText.setText(capacityText.getText() + "\n" + String.format(getString(R.string.hydro), glassValueHydration));
        }
        final CapacityValueCarousel capacityValueCarousel = activity.getCapacityValueCarousel();
        // Registered so later capacity changes can rewrite this text through updateCapacities.
        capacityValueCarousel.addCapacity(capacityId, capacityText);


        final ImageView glassImage = (ImageView) view.findViewById(R.id.glassImage);
        // The drawable is looked up between these two calls, and the returned backup is handed
        // back to restoreDPIifNeeded afterwards.
        final int dpiBackup = PreferencesHelper.setDPIforTablets(activity);

        int drawable = manager.getPotableCapacityDrawableFrom(capacityId);
        glassImage.setImageResource(drawable);

        PreferencesHelper.restoreDPIifNeeded(activity, dpiBackup);

        glassImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.drink(capacityId);

                TouchFeedback.discard(v);
            }
        });

        glassImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    TouchFeedback.apply(glassImage, event);
                }
                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners still fire.
                return false;
            }
        });

        glassImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SetupCapacityDialog setupCapacityDialog = new SetupCapacityDialog(activity);
                setupCapacityDialog.present(capacityText, capacityId);
                // Returning true consumes the long press, so no click, and no drink, follows it.
                return true;
            }
        });
        return view;
    }

    /**
     * Splits a multi-capacity page into one page per index, with empty names and positions 0 to
     * n-1, so the child adapter finds a page for every position and each child takes the
     * single-capacity path in onCreateView; e.g. three water indexes give positions 0, 1 and 2.
     */
    private List<CapacitiesPageInfo> transformCapacitiesToPageInfos(CapacitiesPageInfo capacitiesPageInfo) {
        List<CapacitiesPageInfo> capacitiesPageInfoList = new ArrayList<>();
        List<Integer> capacityIndexes = capacitiesPageInfo.getCapacityIndexes();
        for (int i = 0; i < capacityIndexes.size(); i++) {
            capacitiesPageInfoList.add(new CapacitiesPageInfo("", Arrays.asList(capacityIndexes.get(i)), i));
        }
        return capacitiesPageInfoList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //not implemented
    }

    @Override
    public void onPageSelected(int position) {
        String waterPageName = getContext().getResources().getString(R.string.water);
        // Only the water page, identified by comparing its name with the localized string, stores
        // the selected sub-page for the next session.
        if (getPageName().equals(waterPageName)) {
            PreferencesHelper manager = PreferencesHelper.instance();
            manager.writeCurrentSelectedPageNumber(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //not implemented
    }
}
