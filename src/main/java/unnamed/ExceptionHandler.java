/*
 * Context element that receives exceptions raised inside an ExecutionContext; handlers are looked
 * up by the Factory key, whose single INSTANCE is also exposed as DEFAULT_HANDLER.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ExecutionContext.Element {
  Factory DEFAULT_HANDLER = Factory.INSTANCE;

  /**
   * Handles an exception raised within the given context.
   */
  void handleException(ExecutionContext method, Throwable e)
          throws IllegalAccessException, InvocationTargetException;

  final class Factory implements ExecutionContext.Key<ExceptionHandler> {
    public static final Factory INSTANCE = new Factory();

  }
}
