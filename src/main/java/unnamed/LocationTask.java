/*
 * Abstract base for API calls bound to LocationApi.API through the given GoogleApiClient,
 * producing results of type R.
 */
package unnamed;

import com.google.android.gms.internal.location.zzaz;

public abstract class LocationTask<R extends Result2> extends com.google.android.gms.common.api.internal.a<R, zzaz> {
    public LocationTask(GoogleApiClient googleApiClient) {
        super(LocationApi.API,googleApiClient);
    }
}
