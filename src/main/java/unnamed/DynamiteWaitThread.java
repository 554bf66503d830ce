/*
 * A thread at the lowest priority, 19, that waits on its own monitor until it is interrupted and
 * then ends.
 */
package unnamed;

import android.os.Process;

public final class DynamiteWaitThread extends Thread {
    public DynamiteWaitThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            // waits until the thread is interrupted
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
