/*
 * Task operation that keeps a registration builder and passes its listener key to the base class.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FilteredTaskOperation extends BaseTaskOperation {
   public final RegistrationMethods.Builder operation;

   public FilteredTaskOperation(RegistrationMethods.Builder builder, ListenerHolder.ListenerKey listenerKey) {
      super(listenerKey);
      this.operation = builder;
   }

   /**
    * Obtains the register call for the stored builder and runs it with the client and the
    * completion source.
    */
   @Override
   public final void execute(Api.AnyClient client, TaskCompletionSource<Boolean> source) {
      ((RegistrationMethods.Builder)null).getRegisterCall(this.operation).accept(client, source);
   }
}
