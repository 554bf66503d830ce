/*
 * Adapts an Android Handler into a java.util.concurrent Executor that posts each task to the
 * handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutors {
   public static Executor fromHandler(Handler handler) {
      return new HandlerExecutors.HandlerExecutor(handler);
   }

   public static class HandlerExecutor implements Executor {
      public final Handler handler;

      public HandlerExecutor(Handler handler) {
         // A null handler is rejected at construction, not at first use.
         this.handler = Preconditions.checkNotNull(handler);
      }

      @Override
      public void execute(Runnable runnable) {
         // Handler.post returns false when its looper is quitting. The Executor contract then
         // requires a RejectedExecutionException, whose message is the handler's toString followed
         // by " is shutting down".
         if (!this.handler.post(Preconditions.checkNotNull(runnable))) {
            Handler target = this.handler;
            StringBuilder message = new StringBuilder();
            message.append(target);
            message.append(" is shutting down");
            throw new RejectedExecutionException(message.toString());
         }
      }
   }
}
