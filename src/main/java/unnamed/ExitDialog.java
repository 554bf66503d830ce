package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.velbetra.drinkwater.R;

/**
 * The rating prompt of the daily checks: Rate runs the given action, Later closes it.
 */
public final class ExitDialog {
    public final Context context;
    public final Runnable onRate;

    public ExitDialog(Context context, Runnable onRate) {
        this.context = context;
        this.onRate = onRate;
    }

    public void show() {
        // This is the AppCompat AlertDialog, so the context needs an AppCompat theme. Either
        // button closes the dialog; Rate runs onRate first.
        new AlertDialog.Builder(context)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_rate, (dialog, which) -> onRate.run())
                .setNegativeButton(R.string.exit_dialog_later, null)
                .show();
    }
}
