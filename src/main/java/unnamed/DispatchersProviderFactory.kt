package unnamed

/**
 * Resolves the dispatchers through the locator each time the lambda is invoked.
 */
internal val DispatchersProviderFactory: () -> DispatchersProvider = {
    ServiceLocator.resolve(DispatchersComponent::class).dispatchers
}
