/*
 * Static helpers store an android.util.Size or SizeF in a Bundle under a key, passing the bundle
 * and key to m50.e before the put.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleExtensionsKt {
    public static final BundleExtensionsKt INSTANCE = new BundleExtensionsKt();

    public static final void putSize(Bundle bundle, String key, Size size) {
        m50.e(bundle, "bundle");
        m50.e(key, "key");
        bundle.putSize(key, size);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF size) {
        m50.e(bundle, "bundle");
        m50.e(key, "key");
        bundle.putSizeF(key, size);
    }

}
