/*
 * Builds and shows the drink constructor's two confirmation dialogs through one helper; they
 * differ only in message and confirm-button text, and each returns the shown dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velbetra.drinkwater.R;

/**
 * The drink constructor's confirmations: leave without saving, and delete the drink. The
 * listener runs on the confirming button only.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showDiscardDialog(Context context, DialogInterface.OnClickListener onConfirm) {
        return confirm(context, R.string.constructor_discard_message, R.string.constructor_discard, onConfirm);
    }

    public static AlertDialog showDeleteDialog(Context context, DialogInterface.OnClickListener onConfirm) {
        return confirm(context, R.string.constructor_delete_message, R.string.constructor_delete, onConfirm);
    }

    /**
     * Both buttons close the dialog. Cancel has no listener, so only the confirm button calls
     * onConfirm, passing the dialog and the button's index.
     */
    private static AlertDialog confirm(Context context, int messageRes, int confirmRes, DialogInterface.OnClickListener onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(confirmRes, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
