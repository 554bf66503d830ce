/*
 * Collects one connection result per key and completes a single task once every expected result
 * has arrived. pendingCount must be set beforehand to the number of results expected. Any failure
 * makes the task fail with the full result map; otherwise the task gets the map of messages.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;

public final class ConnectionResultAggregator {
    public boolean hasError;
    public ArrayMap2 resultMap;
    public ArrayMap2 messageMap;
    public int pendingCount;
    public TaskCompletionSource taskSource;

    public final void recordResult(ConnectionKey apiKey, ConnectionResult connectionResult, String str) {
        this.resultMap.put(apiKey, connectionResult);
        this.messageMap.put(apiKey, str);
        // The count drops on every call, including a repeat for the same key, so a duplicate can
        // complete the task early. Example: with pendingCount 2 and one failed result, the task
        // fails when the second result comes in.
        this.pendingCount--;
        if (!connectionResult.isSuccess()) {
            this.hasError = true;
        }
        if (this.pendingCount != 0) {
            return;
        }
        if (this.hasError) {
            this.taskSource.setException(new ConnectionFailureException(this.resultMap));
        } else {
            this.taskSource.setResult(this.messageMap);
        }
    }

    public final Set keySet() {
        return this.resultMap.keySet();
    }
}
