/*
 * Shows a dialog with a blank-looking title, the limit-reached message and one confirming button,
 * built through DialogBuilder with no second argument.
 */
package unnamed;

import android.app.Activity;

import com.velbetra.drinkwater.R;

public class LimitReachedDialog {

	/**
	 * Shows a dialog when the limit is reached.
	 */
	public static void showLimitReached(Activity activity) {

		DialogBuilder dialog = new DialogBuilder<>(activity, null);
		dialog.setTitle(" ");
		dialog.setMessage(activity.getString(R.string.limit_reached));
		dialog.setPositiveButton(R.string.ok_good);
		dialog.show();
	}
}
