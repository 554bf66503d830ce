package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Single-choice list dialogs of the Settings tab (language, units, sex, body type): choosing an
 * item closes the dialog and hands its index to the callback.
 */
public final class ChoiceDialogs {
    public static final ChoiceDialogs INSTANCE = new ChoiceDialogs();

    public interface IntCallback {
        void onChosen(int which);
    }

    private ChoiceDialogs() {
    }

    /**
     * A checked value of -1 leaves no item marked. Cancelling with back or an outside tap never
     * calls the callback.
     */
    public final void showSingleChoice(Activity activity, int titleRes, int checked, String[] items, IntCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // The dialog is closed before the callback runs, so it is gone even if the
                    // callback throws.
                    dialog.dismiss();
                    callback.onChosen(which);
                })
                .setCancelable(true)
                .show();
    }

    public final void show(Activity activity, int titleRes, int checked, String[] items, IntCallback callback) {
        showSingleChoice(activity, titleRes, checked, items, callback);
    }
}
