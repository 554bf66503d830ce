/*
 * Base for a remote call that carries an integer code. Subclasses run the call against a host,
 * report failures or statuses, and dispatch into a pending result tracker.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallback {
    public final int code;

    public RemoteCallback(int code) {
        this.code = code;
    }

    public abstract void execute(TaskHost proxy) throws DeadObjectException;

    public abstract void onFailure(Exception e);

    public abstract void onStatus(Status status);

    public abstract void dispatch(PendingResultTracker tracker, boolean flag);

    /**
     * Wraps a remote exception as a Status with code 19 and a message of the form "SimpleName:
     * localized message". For example, an exception with no message gives "DeadObjectException:
     * null".
     */
    public static Status statusFromException(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        sb.append(remoteException.getClass().getSimpleName());
        sb.append(": ");
        sb.append(remoteException.getLocalizedMessage());
        return new Status(19, sb.toString());
    }
}
