package unnamed

/**
 * Implements a function type so the object can be passed straight to lazy; each call does a fresh
 * lookup.
 */
object DayStatsProvider : () -> DayStats {
    override fun invoke(): DayStats {
        return ServiceLocator.locator<AppComponent>(AppComponent::class).dayStats()
    }
}
