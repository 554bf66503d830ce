/*
 * Holds the application-wide Context derived from a Context passed in, and fails fast when the
 * input or its application context is null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class ApplicationContextHolder {
    public final Context appContext;

    @VisibleForTesting
    public ApplicationContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        // The context that is stored is the one the given context returns as its application
        // context, not the given context itself.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
