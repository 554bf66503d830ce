/*
 * Wraps a view's WindowId so that two tokens are equal exactly when their window ids are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowToken implements WindowTokenSource {

    public final WindowId windowId;

    public WindowToken(View view) {
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowToken && ((WindowToken) obj).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        // Hashing the same windowId keeps hashCode consistent with equals.
        return this.windowId.hashCode();
    }
}
