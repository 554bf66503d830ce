/*
 * A wearable API call that carries one PutDataRequest and hands it to the client when executed.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.PutDataRequest;

public final class PutDataRequestOperation extends WearableApiCall {

    public final PutDataRequest request;

    /**
     * Casts the client to WearableClient, which throws ClassCastException for any other client
     * type, then passes this call and the stored request to putData.
     */
    @Override
    public final void doExecute(ApiDefinition.Client client) throws RemoteException {
        ((WearableClient) client).putData(this, request);
    }

    public PutDataRequestOperation(DataApiClient dataApi, ApiClient apiClient, PutDataRequest putDataRequest) {
        super(apiClient);
        this.request = putDataRequest;
    }

    /**
     * On failure, the result holds the given status and a null second value.
     */
    @Override
    public final Result2 createFailedResult(Status status) {
        return new ResultStatusHolder(status, null);
    }
}
