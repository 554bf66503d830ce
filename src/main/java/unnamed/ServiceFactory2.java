/*
 * Dependency-injection factory for ScheduledService. It keeps one Provider per constructor
 * argument, and on each get() it asks every provider for a value and passes the values to
 * newInstance, which calls the constructor. create only stores providers, so no dependency is
 * fetched until get() runs. Each get() builds a new service; whether repeated calls share
 * dependencies depends on what each provider returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** An object that returns a new instance of {@link ScheduledService}. */
public final class ServiceFactory2 implements Factory<ScheduledService> {

  /**
   * Providers are stored in constructor-argument order. clockProvider supplies the SettingsStore
   * and settingsProvider supplies the Clock, and get() places each one in the slot for its type.
   */
  public final Provider<Context> contextProvider;
  public final Provider<Store> storeProvider;
  public final Provider<SettingsStore> clockProvider;
  public final Provider<ItemListener> requestProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<Clock> settingsProvider;
  public final Provider<Scheduler> primaryDispatcherProvider;
  public final Provider<Scheduler> secondaryDispatcherProvider;
  public final Provider<Config> configProvider;

  public ServiceFactory2(
      Provider<Context> contextProvider,
      Provider<Store> storeProvider,
      Provider<SettingsStore> clockProvider,
      Provider<ItemListener> requestProvider,
      Provider<Executor> executorProvider,
      Provider<Clock> settingsProvider,
      Provider<Scheduler> primaryDispatcherProvider,
      Provider<Scheduler> secondaryDispatcherProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.requestProvider = requestProvider;
    this.executorProvider = executorProvider;
    this.settingsProvider = settingsProvider;
    this.primaryDispatcherProvider = primaryDispatcherProvider;
    this.secondaryDispatcherProvider = secondaryDispatcherProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ScheduledService get() {
    // Calls each provider's get once, in argument order, so any provider side effects happen in
    // that order on every call.
    return newInstance(
        contextProvider.get(),
        storeProvider.get(),
        clockProvider.get(),
        requestProvider.get(),
        executorProvider.get(),
        settingsProvider.get(),
        primaryDispatcherProvider.get(),
        secondaryDispatcherProvider.get(),
        configProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static ServiceFactory2 create(
      Provider<Context> contextProvider,
      Provider<Store> storeProvider,
      Provider<SettingsStore> clockProvider,
      Provider<ItemListener> requestProvider,
      Provider<Executor> executorProvider,
      Provider<Clock> settingsProvider,
      Provider<Scheduler> primaryDispatcherProvider,
      Provider<Scheduler> secondaryDispatcherProvider,
      Provider<Config> configProvider) {
    return new ServiceFactory2(
        contextProvider,
        storeProvider,
        clockProvider,
        requestProvider,
        executorProvider,
        settingsProvider,
        primaryDispatcherProvider,
        secondaryDispatcherProvider,
        configProvider);
  }

  /**
   * Builds the service directly from resolved values, bypassing the providers. The argument order
   * must match ScheduledService's constructor: the two Scheduler arguments share a type, so
   * swapping them would still compile.
   */
  public static ScheduledService newInstance(
      Context context,
      Store store,
      SettingsStore settingsStore,
      ItemListener itemListener,
      Executor executor,
      Clock clock,
      Scheduler primaryScheduler,
      Scheduler secondaryScheduler,
      Config config) {
    return new ScheduledService(
        context,
        store,
        settingsStore,
        itemListener,
        executor,
        clock,
        primaryScheduler,
        secondaryScheduler,
        config);
  }
}
