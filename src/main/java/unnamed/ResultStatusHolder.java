/*
 * Immutable pair of a Status and a WearableItem: a() returns the item and getStatus returns the
 * status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResultStatusHolder
		implements com.google.android.gms.wearable.c.a {
	public final Status status;
	public final WearableItem result;

	public ResultStatusHolder(Status status, WearableItem dataItemResult) {
		this.status = status;
		result = dataItemResult;
	}

	@Override
	public final WearableItem a() {
		return result;
	}

	@Override
	public final Status getStatus() {
		return status;
	}
}
