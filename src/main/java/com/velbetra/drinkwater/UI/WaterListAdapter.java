/*
 * Supplies an expandable list of day records, up to maxDayCount, read from WaterRecords, with
 * drink entries as children. The first group is special: its children come from detailedList,
 * which is loaded for that day only in updateData and shown with times. Every other group reads
 * its children from potablesInfo, a map from day to records, and shows them without times. The
 * constructor fills the day array and the map; updateData reloads the days, refreshes the map when
 * the first day differs from the stored last day, reloads the first day's details and notifies the
 * list.
 */
package com.velbetra.drinkwater.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetra.drinkwater.Database.WaterRecords;
import com.velbetra.drinkwater.Model.Water;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WaterListAdapter extends BaseExpandableListAdapter
{
	private final LayoutInflater inflater;

	private final WaterRecords  database;

	/**
	 * Day records in the order readDayRecords returns them; group positions index into this array,
	 * and position 0 is the day shown in detail.
	 */
	private Water[] daysArray;

	/**
	 * Cached length of daysArray, always reassigned together with it.
	 */
	private int daysCount;

	private final int maxDayCount;

	/**
	 * Children of group 0; this list is empty until updateData runs, so right after construction
	 * group 0 has no children.
	 */
	private ArrayList< Water > detailedList = new ArrayList<>();

	/**
	 * Per-day record lists keyed by day; put replaces an existing day's list, and days that drop
	 * out of daysArray keep their entries.
	 */
	private Map< Integer, ArrayList< Water > > potablesInfo = new HashMap<>();

	public WaterListAdapter(int maxDayCount, Context context, WaterRecords database)
	{
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.database = database;
		this.maxDayCount = maxDayCount;
		daysArray = database.readDayRecords(maxDayCount);
		daysCount = daysArray.length;

		updatePotablesInfo();
	}

	private void updatePotablesInfo()
	{
		for (int i = 0; i < daysCount; i++)
		{
			ArrayList<Water> records = new ArrayList<>();

			// Water rows and potable rows for the same day are appended into one list, water rows
			// first.
			database.loadDayWaterInfo(daysArray[i].getDay(), records);
			database.loadDayPotablesInfo(daysArray[i].getDay(), records);

			potablesInfo.put(daysArray[i].getDay(), records);
		}
	}

	public void updateData(PreferencesHelper preferences)
	{
		daysArray = database.readDayRecords(maxDayCount);
		daysCount = daysArray.length;

		// The map is refreshed only when a first day exists and it differs from the last day
		// stored in preferences.
		if ((daysCount > 0) && (daysArray[0].getDay() != preferences.getLastDay())) {
			updatePotablesInfo();
		}

		detailedList.clear();
		if (daysCount > 0) {
			database.loadDayDetailedInfo(daysArray[0].getDay(), detailedList);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount()
	{
		return daysCount;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Group 0 is counted from detailedList rather than from the map.
		if (groupPosition == 0)
			return detailedList.size();

		ArrayList< Water > records = potablesInfo.get(daysArray[groupPosition].getDay());
		// A day missing from the map counts as having no children.
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return daysArray[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		if (groupPosition == 0)
			return detailedList.get(childPosition);

		ArrayList< Water > records = potablesInfo.get(daysArray[groupPosition].getDay());
		return records == null ? null : records.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// Group and child ids are simply their positions.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	private void setGroupView(int groupPosition, View view)
	{
		Water    lastRecord = daysArray[groupPosition];

		String liquidUnitName = getLiquidName(lastRecord);
		String level = String.format("%d %s", lastRecord.getLevel(), liquidUnitName);

		Calendar    c       = Calendar.getInstance();
		c.setTimeInMillis(lastRecord.getRecordTime());
		// Calendar months start at 0, hence the +1; a record on 5 March shows as 05.03.
		String day = String.format("%02d.%02d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1);

		((TextView)view.findViewById(R.id.dayView)).setText(day);
		((TextView)view.findViewById(R.id.progressView)).setText(level);

		// INVISIBLE rather than GONE keeps the image's space in the row layout.
		if (lastRecord.isGoalReached())
			view.findViewById(R.id.dayGoalImage).setVisibility(View.VISIBLE);
		else
			view.findViewById(R.id.dayGoalImage).setVisibility(View.INVISIBLE);
	}

	private String getLiquidName(Water lastRecord)
	{
		PreferencesHelper.instance();
		// The unit string resource is chosen from the record's liquid id.
		return inflater.getContext().getString(
				PreferencesHelper.getLiquidNameId(lastRecord.getLiquidId()));
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		View    view    = convertView;

		if (view == null)
			view = inflater.inflate(R.layout.days_records, parent, false);

		setGroupView(groupPosition, view);

		return view;
	}

	/**
	 * Potable ids 0 to 6 map to their statistics icons; any other id yields 0.
	 */
	private int getDrawableByPotableId(int potable_id){
		int drawable = 0;
		switch (potable_id){
			case 0:
				drawable = R.drawable.stats_glass;
				break;
			case 1:
				drawable = R.drawable.stats_cup;
				break;
			case 2:
				drawable = R.drawable.stats_bottle;
				break;
			case 3:
				drawable = R.drawable.stats_tea;
				break;
			case 4:
				drawable = R.drawable.stats_juice;
				break;
			case 5:
				drawable = R.drawable.stats_coffee;
				break;
			case 6:
				drawable = R.drawable.stats_milk;
				break;
		}
		return drawable;
	}

	private void setCurrentDayView(int childPosition, View view)
	{
		Water record = detailedList.get(childPosition);

		int drawable = getDrawableByPotableId(record.getPotableId());

		String liquidUnitName = getLiquidName(record);
		String level = String.format("%d %s", record.getCapacity(), liquidUnitName);

		// java.sql.Time formats the time of day in the default time zone with hours 0 to 23.
		String time = new Time(record.getRecordTime()).toString(); // 12:00:00
		time = time.substring(0, time.length() - 3);               // 12:00

		((ImageView)view.findViewById(R.id.potableView)).setImageResource(drawable);
		((TextView)view.findViewById(R.id.amountView)).setText(level);
		((TextView)view.findViewById(R.id.timeView)).setText(time);
	}

	/**
	 * Previous days share the water_record layout but leave the time blank, which also clears any
	 * time left in a view recycled from group 0.
	 */
	private void setPreviousDayView(int groupPosition, int childPosition, View view)
	{
		Water record = potablesInfo.get(daysArray[groupPosition].getDay()).get(childPosition);

		int drawable = getDrawableByPotableId(record.getPotableId());

		String liquidUnitName = getLiquidName(record);
		String level = String.format("%d %s", record.getCapacity(), liquidUnitName);

		((ImageView)view.findViewById(R.id.potableView)).setImageResource(drawable);
		((TextView)view.findViewById(R.id.amountView)).setText(level);
		((TextView)view.findViewById(R.id.timeView)).setText("");
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		View    view    = convertView;

		if (view == null)
			view = inflater.inflate(R.layout.water_record, parent, false);

		// Group 0 rows come from detailedList and show a time; all other rows come from the map.
		if (groupPosition == 0)
			setCurrentDayView(childPosition, view);
		else
			setPreviousDayView(groupPosition, childPosition, view);

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}
}
