/*
 * Resets the owner's dialog state through DialogStateHelper, then dismisses the dialog only if it
 * is still showing.
 */
package unnamed;

import android.app.Dialog;

public final class DismissDialogTask extends DialogCallback {
    public final Dialog dialog;
    public final DialogHost owner;

    public DismissDialogTask(DialogHost owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void dismissDialog() {
        DialogStateHelper.reset(owner.state);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
