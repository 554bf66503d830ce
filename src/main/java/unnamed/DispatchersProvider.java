package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers background work runs on; the defaults give the real ones, a test can
 * hand in its own.
 */
public interface DispatchersProvider {
    default CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    /**
     * Dispatchers.getMain() needs Android's main looper, so a plain JVM test must override main().
     */
    default CoroutineDispatcher main() {
        return Dispatchers.getMain();
    }
}
