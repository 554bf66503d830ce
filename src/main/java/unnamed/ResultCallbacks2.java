/*
 * Splits a result into success and failure callbacks by its status. On failure, a result that can
 * be released is released after onFailure, and a RuntimeException from the release is caught so it
 * does not reach the caller.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbacks2<R extends Result2> implements ResultListener<R> {
    public abstract void onFailure(Status status);

    public abstract void onSuccess(R r);

    @Override
    public final void onResult(R r) {
        Status status = r.getStatus();
        if (status.isSuccess()) {
            onSuccess(r);
            return;
        }
        onFailure(status);
        // Release happens only on the failure path; on success, releasing is left to onSuccess.
        if (r instanceof ReleasableResult) {
            try {
                ((ReleasableResult) r).release();
            } catch (RuntimeException e) {
                "Unable to release ".concat(String.valueOf(r));
            }
        }
    }
}
