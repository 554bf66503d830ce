/*
 * A status listener that removes its pending result from the API manager's collection of pending
 * results once the call completes, whatever the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingCall.StatusListener {
    public final BasePendingResult pendingResult;
    public final ApiCallManager apiManager;

    public PendingResultRemover(ApiCallManager apiCallManager, BasePendingResult basePendingResult) {
        this.apiManager = apiCallManager;
        this.pendingResult = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        ApiCallManager.getPendingResults(this.apiManager).remove(this.pendingResult);
    }
}
