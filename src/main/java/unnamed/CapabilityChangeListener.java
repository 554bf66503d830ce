/*
 * Delivers a wearable call's result to a ResultSink and, on a failed response, cancels the
 * FutureTasks it was given. The result is always set before any task is touched.
 */
package unnamed;

import com.google.android.gms.wearable.internal.zzfu;

import java.util.List;
import java.util.concurrent.FutureTask;

public final class CapabilityChangeListener extends ResultCallback<com.google.android.gms.wearable.c.a> {

    public final List<FutureTask<Boolean>> pendingTasks;

    public CapabilityChangeListener(ResultSink<com.google.android.gms.wearable.c.a> sink, List<FutureTask<Boolean>> list) {
        super(sink);

        pendingTasks = list;
    }

    @Override
    public final void onResponse(zzfu response) {
        setResult(new ResultStatusHolder(StatusConverter.toStatus(response.g), response.h));
        // When g is nonzero, each pending task is cancelled with interruption, so its waiters get
        // a CancellationException instead of a value.
        if (response.g != 0) {
            for (FutureTask<Boolean> task : pendingTasks) {
                task.cancel(true);
            }
        }
    }
}
