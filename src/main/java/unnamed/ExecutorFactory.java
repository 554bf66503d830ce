/*
 * Provider that hands out the executor from AppExecutors, with a null check on each call; create
 * returns a single shared factory instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideExecutor();
  }

  public static ExecutorFactory create() {
    return ExecutorFactory.SingletonHolder.getInstance();
  }

  public static Executor provideExecutor() {
    return ProvisionChecks.checkNotNull(AppExecutors.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested holder class is initialised on first access, so the shared instance is built lazily
   * when create is first called.
   */
  public static final class SingletonHolder {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
      return INSTANCE;
    }
  }
  
}
