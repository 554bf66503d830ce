/*
 * Captures a host, a message and a timestamp, and forwards all three to ForwardingHost.forward
 * when run.
 */
package unnamed;

public final class ForwardRunnable implements Runnable {
   public final String message;
   public final long timestamp;
   public final ForwardingHost target;

   public ForwardRunnable(ForwardingHost target, String message, long timestamp) {
      this.target = target;
      this.message = message;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      ForwardingHost.forward(this.target, this.message, this.timestamp);
   }
}
