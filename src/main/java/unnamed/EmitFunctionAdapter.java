/*
 * Wraps the collector's emit method as an untyped three-argument function whose arguments are
 * collector, value and continuation.
 */
package unnamed;

public final class EmitFunctionAdapter extends MethodReference implements TriFunction {
   public static final EmitFunctionAdapter INSTANCE = new EmitFunctionAdapter();

   public EmitFunctionAdapter() {
      // Arity 3, the owning class, and the name and JVM signature of the referenced emit method.
      super(3, ValueCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   public final Object emit(ValueCollector<Object> collector, Object value, Resumable<? super UnitValue> continuation) {
      return collector.emit(value, continuation);
   }

   @Override
   public Object invoke(Object collector, Object value, Object continuation) {
      // Casts the untyped arguments and forwards them unchanged.
      return this.emit((ValueCollector) collector, value, (Resumable) continuation);
   }
}
