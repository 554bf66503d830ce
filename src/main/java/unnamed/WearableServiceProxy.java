/*
 * Client-side Binder proxy for the IWearableService interface. Each method writes the interface
 * token, the callback and its arguments into a Parcel, then issues a transaction with a fixed code
 * and only checks the reply for an exception. Nothing is returned to the caller, so any result has
 * to come back through the callback.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.wearable.zza;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.zzd;

public final class WearableServiceProxy extends zza implements WearableService {

    public WearableServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableService");
    }

    @Override
    public final void putData(WearableCallbacks callback, PutDataRequest putDataRequest) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The write order must match the order in which the service side reads the arguments for
        // this transaction code.
        zzc.zza(data, callback);
        zzc.zza(data, putDataRequest);
        transactAndReadExceptionReturnVoid(6, data);
    }

    @Override
    public final void registerListener(WearableCallbacks callback, zzd zzd) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        zzc.zza(data, callback);
        zzc.zza(data, zzd);
        transactAndReadExceptionReturnVoid(16, data);
    }

    @Override
    public final void sendAssetUri(WearableCallbacks callback, Uri assetUri, int compression) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        zzc.zza(data, callback);
        zzc.zza(data, assetUri);
        // The compression value is written after the URI as a plain int.
        data.writeInt(compression);
        transactAndReadExceptionReturnVoid(41, data);
    }

}
