/*
 * An ApiCall that reports its outcome through a TaskCompletionSource. Failures become a
 * StatusException, and trySetException leaves a task that is already complete unchanged. Nothing
 * here sets a result, so doExecute must complete the task on success.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall extends ApiCall {
    public final TaskCompletionSource taskSource;

    public TaskApiCall(int resultProtocol, TaskCompletionSource tcs) {
        super(resultProtocol);
        taskSource = tcs;
    }

    @Override
    public final void setFailure(Status status) {
        StatusException exception = new StatusException(status);
        taskSource.trySetException(exception);
    }

    @Override
    public final void setException(Exception exception) {
        taskSource.trySetException(exception);
    }

    public abstract void doExecute(TaskHost taskHost) throws RemoteException;

    @Override
    public final void dispatch(TaskHost taskHost) throws DeadObjectException {
        try {
            doExecute(taskHost);
        } catch (DeadObjectException e) {
            setFailure(StatusHelper.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            setFailure(StatusHelper.toStatus(e));
        } catch (RuntimeException e) {
            // A runtime error is passed to the task as it is, without a status.
            taskSource.trySetException(e);
        }
    }
}
