/*
 * Client-side binder proxy for the IDynamiteLoaderV2 interface. Each method writes an object
 * wrapper, a string, an int and a second wrapper into a request parcel, sends it as a transaction
 * and converts the strong binder in the reply back through n30.a.N0. The two methods differ only
 * in the transaction code, 2 or 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy extends zza {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final n30 loadModule(n30 iObjectWrapper, String str, int i, n30 iObjectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, iObjectWrapper2);
        Parcel reply = zzB(2, data);
        n30 result = n30.a.N0(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, since nothing reads it
        // afterwards.
        reply.recycle();
        return result;
    }

    public final n30 loadModuleWithFallback(n30 iObjectWrapper, String str, int i, n30 iObjectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, iObjectWrapper2);
        Parcel reply = zzB(3, data);
        n30 result = n30.a.N0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
