/*
 * Runnable data sink: setData stores values, and updateNow pushes them out.
 */
package com.velbetra.drinkwater.UI;

public interface  IUIDataHub extends Runnable
{
	void updateNow();

	void setData(int value, int level, int goal);
}
