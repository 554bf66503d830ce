/*
 * Callbacks through which a connection reports a failure, a ready account accessor with its
 * scopes, or a suspension with its cause.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionReporter {
    void onConnectionFailed(ConnectionResult connectionResult);
    void onAccountAccessorReady(IAccountAccessor accountAccessor, Set scopes);
    void onConnectionSuspended(int cause);
}
