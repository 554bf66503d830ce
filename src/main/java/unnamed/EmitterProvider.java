/*
 * Exposes the emit adapter as one shared three-argument function, arity-checked once at class
 * initialisation.
 */
package unnamed;

public final class EmitterProvider {
   public static final TriFunction<ValueCollector<Object>, Object, Resumable<? super UnitValue>, Object> emitFunction =
         (TriFunction) FunctionTypes.checkArity(EmitFunctionAdapter.INSTANCE, 3);

   public static final TriFunction getEmitter() {
      return emitFunction;
   }
}
