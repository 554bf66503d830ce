/*
 * Supplies the history repository of the DataComponent resolved from ServiceLocator on each call.
 */
package unnamed

internal val StatisticsRepoProvider: () -> DataStore = {
    ServiceLocator.resolve(DataComponent::class).historyRepository
}
