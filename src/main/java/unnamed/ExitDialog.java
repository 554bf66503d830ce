package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.R;

/**
 * The rating prompt of the daily checks: Rate runs the given action, Later closes it.
 */
public final class ExitDialog {
    public final Activity activity;
    public final Runnable onRate;

    public ExitDialog(Activity activity, Runnable onRate) {
        this.activity = activity;
        this.onRate = onRate;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_rate, (dialog, which) -> onRate.run())
                .setNegativeButton(R.string.exit_dialog_later, null)
                .show();
    }
}
