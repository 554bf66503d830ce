/*
 * Resolves the DataComponent from ServiceLocator on each call and returns its history repository
 * as the storage.
 */
package unnamed

internal val StorageProviderFactory: () -> DataStore = {
    ServiceLocator.resolve(DataComponent::class).historyRepository
}
