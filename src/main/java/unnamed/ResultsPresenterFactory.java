/*
 * Injection provider that builds an AchievementPreference from four lazily supplied dependencies.
 * Each get call reads the storage, repository, tracker and dispatcher providers in that order and
 * passes the results to the constructor.
 */
package unnamed;

public final class ResultsPresenterFactory implements Provider<AchievementPreference> {
   public final Lazy2<Storage> storageProvider;
   public final Lazy2<DataRepository> repositoryProvider;
   public final Lazy2<EventTracker> trackerProvider;
   public final Lazy2<Dispatcher> dispatcherProvider;

   public ResultsPresenterFactory(Lazy2<Storage> storageProvider, Lazy2<DataRepository> repositoryProvider, Lazy2<EventTracker> trackerProvider, Lazy2<Dispatcher> dispatcherProvider) {
      this.storageProvider = storageProvider;
      this.repositoryProvider = repositoryProvider;
      this.trackerProvider = trackerProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   /**
    * Static factory that matches the constructor, for generated wiring code.
    */
   public static ResultsPresenterFactory create(Lazy2<Storage> storageProvider, Lazy2<DataRepository> repositoryProvider, Lazy2<EventTracker> trackerProvider, Lazy2<Dispatcher> dispatcherProvider) {
      return new ResultsPresenterFactory(storageProvider, repositoryProvider, trackerProvider, dispatcherProvider);
   }

   /**
    * Builds the preference from values already in hand, so callers can skip the providers.
    */
   public static AchievementPreference newInstance(Storage storage, DataRepository repository, EventTracker tracker, Dispatcher dispatcher) {
      return new AchievementPreference(storage, repository, tracker, dispatcher);
   }

   @Override
   public AchievementPreference get() {
      // Provider reads happen on every call, so any lazy creation in a provider happens here, not
      // at construction.
      return newInstance(this.storageProvider.get(), this.repositoryProvider.get(), this.trackerProvider.get(), this.dispatcherProvider.get());
   }
}
