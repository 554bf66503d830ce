/*
 * Adapts a LogListener callback to EventLogger.write, passing kind, throwable and data along with
 * the fixed tag; url and extras are not forwarded.
 */
package unnamed;

import java.util.Map;

public final class LogForwarder implements LogListener {

    public final EventLogger logger;
    
    public final String tag;

    public LogForwarder(EventLogger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public final void onEvent(String url, int kind, Throwable th, byte[] data, Map extras) {
        logger.write(kind, th, data, tag);
    }

}
