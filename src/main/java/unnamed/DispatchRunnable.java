/*
 * Captures a host and an int code so that a later run() calls TaskHost.dispatch with exactly that
 * pair.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
   public final TaskHost target;
   public final int code;

   public DispatchRunnable(TaskHost target, int code) {
      this.target = target;
      this.code = code;
   }

   @Override
   public final void run() {
      TaskHost.dispatch(this.target, this.code);
   }
}
