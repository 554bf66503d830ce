/*
 * When sign-out completes, hands the follow-up work to the owner's handler instead of running it
 * inline.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutListener implements BaseGmsClient.SignOutCallbacks {

    public final TaskHost owner;

    public SignOutListener(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignOutComplete() {
        // The posted SignOutRunnable runs later on that handler's thread.
        ApiManager.getHandler(owner.apiManager).post(new SignOutRunnable(this));
    }
}
