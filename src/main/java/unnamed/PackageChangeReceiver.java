/*
 * Broadcast receiver that waits for a package event naming the Google Play services package. It
 * then notifies its listener once and unregisters itself, using the context stored through
 * setContext.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public Context context;
    public final PackageChangeListener listener;

    public PackageChangeReceiver(PackageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context2, Intent intent) {
        Uri data = intent.getData();
        // Compares against the URI's scheme-specific part, which holds the package name in a
        // package: URI; an intent with no URI never matches.
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            this.listener.onChanged();
            unregister();
        }
    }

    public final void setContext(Context context2) {
        this.context = context2;
    }

    /**
     * Clears the context under the lock, so a second call does nothing instead of unregistering
     * twice. If setContext was never called, this does nothing.
     */
    public final synchronized void unregister() {
        Context context2 = this.context;
        if (context2 != null) {
            context2.unregisterReceiver(this);
        }
        this.context = null;
    }
}
