/*
 * Callback invoked once the user has made a choice.
 */
package com.velbetra.drinkwater.UI;

public interface IUserChoseSetListener
{
	void onChose();
}
