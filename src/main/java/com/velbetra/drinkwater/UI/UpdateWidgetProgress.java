/*
 * Pushes the latest drink values into this app's circle and horizontal home-screen widgets. The
 * constructor captures the widget manager, one RemoteViews per layout and the ids of both widget
 * kinds present at that moment, so widgets placed later are not reached by this instance. Callers
 * store values with setData and then call updateNow; run does nothing.
 */
package com.velbetra.drinkwater.UI;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Receiver.Widget.CircleWidget;
import com.velbetra.drinkwater.Receiver.Widget.HorizontalWidget;

class UpdateWidgetProgress implements IUIDataHub
{
	private RemoteViews circleViews, horizontalViews;
	private int[] m_circleWidgetID, m_horizontalWidgetID;
	private AppWidgetManager appWidgetManager;
	/**
	 * These stay 0 until setData is called, so calling updateNow first sends zeros.
	 */
	private int m_value;
	private int m_level;
	private int m_goal;

	UpdateWidgetProgress(Context context)
	{
		appWidgetManager = getAppWidgetManager(context);
		circleViews = initCircleRemote(context);
		m_circleWidgetID = circleWidgetID(context);

		m_horizontalWidgetID = horizontalWidgetID(context);
		horizontalViews = initHorizontalRemote(context);
	}

	@Override
	public void run()
	{

	}

	@Override
	public void updateNow()
	{
		// The circle widget gets only the value, while the horizontal one also gets level and
		// goal; each call receives the id array cached in the constructor, which is empty if no
		// such widget was placed.
		CircleWidget.updateValue(m_value, m_circleWidgetID, circleViews, appWidgetManager);
		HorizontalWidget.updateValue(m_level, m_goal, m_value, m_horizontalWidgetID, horizontalViews, appWidgetManager);
	}

	@Override
	public void setData(int value, int level, int goal)
	{
		m_value = value;
		m_level = level;
		m_goal = goal;
	}

	private RemoteViews initCircleRemote(Context context)
	{
		RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.circle_widget);
		return widgetViews;
	}

	/**
	 * Looks up the ids of all placed widgets of the given provider class through the application
	 * context.
	 */
	private int[] circleWidgetID(Context context)
	{
		AppWidgetManager appWidgetManager = getAppWidgetManager(context);
		ComponentName thisWidget = new ComponentName(context.getApplicationContext(), CircleWidget.class);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		return appWidgetIds;
	}

	private RemoteViews initHorizontalRemote(Context context)
	{
		RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.horizontal_widget);
		return widgetViews;
	}

	private int[] horizontalWidgetID(Context context)
	{
		AppWidgetManager appWidgetManager = getAppWidgetManager(context);
		ComponentName thisWidget = new ComponentName(context.getApplicationContext(), HorizontalWidget.class);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		return appWidgetIds;
	}

	private AppWidgetManager getAppWidgetManager(Context context)
	{
		return AppWidgetManager.getInstance(context.getApplicationContext());
	}
}
