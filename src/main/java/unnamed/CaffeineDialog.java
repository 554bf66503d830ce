package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.R;

/**
 * Asks whether caffeine affects the user's hydration (V1's CaffeineDialogs: an explanation first,
 * then the choice) and stores the answer in the user settings, where the drinks' hydration reads
 * it. The callback runs after either answer; drinkId is the drink that asked (-1 from the settings).
 */
public final class CaffeineDialog {
    private CaffeineDialog() {
    }

    public static void show(Activity activity, int drinkId, Runnable callback) {
        // Cancelling the explanation still leads to the choice, so the first dialog never skips
        // the callback.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.caffeineDesc1)
                .setPositiveButton(R.string.ok_good, (dialog, which) -> showChoice(activity, callback))
                .setOnCancelListener(dialog -> showChoice(activity, callback))
                .show();
    }

    private static void showChoice(Activity activity, Runnable callback) {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Only the positive button stores true; the negative button stores false. The callback
            // runs after the store.
            AppGraph.INSTANCE.getUserSettings().setCaffeineAffected(which == DialogInterface.BUTTON_POSITIVE);
            callback.run();
        };
        // Not cancelable, so a back press or an outside tap cannot close it without an answer.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.caffeineDesc2)
                .setNegativeButton(R.string.caffeineNotAffected, listener)
                .setPositiveButton(R.string.caffeineAffected, listener)
                .setCancelable(false)
                .show();
    }
}
