/*
 * Lazily creates a single PackageInfoHelper on the first request and returns it afterwards. A
 * synchronized getter ensures concurrent first calls build only one.
 */
package unnamed;

import android.content.Context;

public class PackageInfoHelperHolder {
    public static final PackageInfoHelperHolder INSTANCE;
    static {
        INSTANCE = new PackageInfoHelperHolder();
    }

    public PackageInfoHelper client = null;

    public static PackageInfoHelper getClient(Context context) {
        return INSTANCE.getOrCreateClient(context);
    }

    public final synchronized PackageInfoHelper getOrCreateClient(Context context) {
        if (client == null) {
            // Falls back to the given context when getApplicationContext returns null. Later calls
            // reuse the helper and ignore their context.
            Context fixedContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            client = new PackageInfoHelper(fixedContext);
        }
        return client;
    }
}
