/*
 * Stops one work item by id, using either a forced foreground stop or a normal stop, and logs what
 * the processor returned. Every step runs between workDatabase.e() and workDatabase.i(). A() is
 * reached only when nothing has thrown, and i() runs in finally on every path.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class StopWorkTask implements Runnable {
    public static final String TAG = WorkLogger.tag("StopWorkRunnable");

    public final WorkManagerCore workManager;
    public final String workSpecId;
    public final boolean forceStop;

    public StopWorkTask(WorkManagerCore workManager, String workSpecId, boolean forceStop) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.forceStop = forceStop;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        WorkProcessor processor = workManager.getProcessor();
        WorkSpecStore workSpecDao = workDatabase.L();
        workDatabase.e();
        try {
            // Only the normal path reads isEnqueued. When it is false and the stored state is
            // RUNNING, the state is reset to ENQUEUED before stopWork runs; an enqueued item keeps
            // its state.
            boolean isEnqueued = processor.isEnqueued(workSpecId);
            boolean status;
            if (forceStop)
                status = workManager.getProcessor().stopForegroundWork(workSpecId);
            else {
                if (!isEnqueued && workSpecDao.getState(workSpecId) == WorkInfoData.State.RUNNING) {
                    workSpecDao.setState(WorkInfoData.State.ENQUEUED, workSpecId);
                }
                status = workManager.getProcessor().stopWork(workSpecId);
            }
            // status holds whatever the chosen stop call returned, forced or normal.
            WorkLogger.get().debug(TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, status));
            workDatabase.A();
        } finally {
            workDatabase.i();
        }
    }
}
