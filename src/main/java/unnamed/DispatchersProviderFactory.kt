package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the view models run their work on (kotlinx Dispatchers).
 */
internal val DispatchersProviderFactory: () -> Dispatchers = {
    Dispatchers
}
