/*
 * Centers an AlertDialog's message text; call it after the dialog is shown, when the message view
 * exists.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

public final class DialogCentering {
    public static void centered(AlertDialog alertDialog) {
        ((TextView) alertDialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
