/*
 * Callback that acts on a typed object with an optional extra parameter.
 */
package com.velbetra.drinkwater.UI;

import androidx.annotation.Nullable;

public interface IExecutionCommand<T>
{
	void execute(T object, @Nullable Object param);
}
