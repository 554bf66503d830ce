package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.zzb;
import com.google.android.gms.internal.wearable.zzc;
import com.google.android.gms.wearable.internal.zzbn;
import com.google.android.gms.wearable.internal.zzbp;
import com.google.android.gms.wearable.internal.zzbt;
import com.google.android.gms.wearable.internal.zzdg;
import com.google.android.gms.wearable.internal.zzdi;
import com.google.android.gms.wearable.internal.zzdk;
import com.google.android.gms.wearable.internal.zzdm;
import com.google.android.gms.wearable.internal.zzdo;
import com.google.android.gms.wearable.internal.zzdr;
import com.google.android.gms.wearable.internal.zzdt;
import com.google.android.gms.wearable.internal.zzdv;
import com.google.android.gms.wearable.internal.zzdw;
import com.google.android.gms.wearable.internal.zzdy;
import com.google.android.gms.wearable.internal.zzea;
import com.google.android.gms.wearable.internal.zzec;
import com.google.android.gms.wearable.internal.zzee;
import com.google.android.gms.wearable.internal.zzeg;
import com.google.android.gms.wearable.internal.zzf;
import com.google.android.gms.wearable.internal.zzfq;
import com.google.android.gms.wearable.internal.zzfu;
import com.google.android.gms.wearable.internal.zzfy;
import com.google.android.gms.wearable.internal.zzga;
import com.google.android.gms.wearable.internal.zzge;

/**
 * Binder stub for the "IWearableCallbacks" interface. The descriptor passed to super must match
 * the one the caller writes, or incoming transactions will not be matched to this stub.
 */
public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks {
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onCallback2(zzc.zza(data, zzdw.CREATOR));
                break;
            case 3:
                onCallback3(zzc.zza(data, zzfu.CREATOR));
                break;
            case 4:
                onCallback4(zzc.zza(data, zzec.CREATOR));
                break;
            case 5:
                onCallback5(zzc.zza(data, DataHolder.CREATOR));
                break;
            case 6:
                onCallback6(zzc.zza(data, zzdg.CREATOR));
                break;
            case 7:
                onCallback7(zzc.zza(data, zzga.CREATOR));
                break;
            case 8:
                onCallback8(zzc.zza(data, zzee.CREATOR));
                break;
            case 9:
                onCallback9(zzc.zza(data, zzeg.CREATOR));
                break;
            case 10:
                onCallback10(zzc.zza(data, zzea.CREATOR));
                break;
            case 11:
                onCallback11(zzc.zza(data, Status.CREATOR));
                break;
            case 12:
                onCallback12(zzc.zza(data, zzge.CREATOR));
                break;
            case 13:
                onCallback13(zzc.zza(data, zzdy.CREATOR));
                break;
            case 14:
                onCallback14(zzc.zza(data, zzfq.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 read the same parcelable type but go to different callbacks, so
                // they must not be merged.
                onCallback15(zzc.zza(data, zzbt.CREATOR));
                break;
            case 16:
                onCallback16(zzc.zza(data, zzbt.CREATOR));
                break;
            case 17:
                onCallback17(zzc.zza(data, zzdm.CREATOR));
                break;
            case 18:
                onCallback18(zzc.zza(data, zzdo.CREATOR));
                break;
            case 19:
                onCallback19(zzc.zza(data, zzbn.CREATOR));
                break;
            case 20:
                onCallback20(zzc.zza(data, zzbp.CREATOR));
                break;
            default:
                // The nested switches behave like one switch over all codes. A new code must go in
                // a branch that is still reachable.
                switch (code) {
                    case 22:
                        onCallback22(zzc.zza(data, zzdk.CREATOR));
                        break;
                    case 23:
                        onCallback23(zzc.zza(data, zzdi.CREATOR));
                        break;
                    default:
                        switch (code) {
                            case 26:
                                onCallback26(zzc.zza(data, zzf.CREATOR));
                                break;
                            case 27:
                                onCallback27(zzc.zza(data, zzfy.CREATOR));
                                break;
                            case 28:
                                onCallback28(zzc.zza(data, zzdr.CREATOR));
                                break;
                            case 29:
                                onCallback29(zzc.zza(data, zzdv.CREATOR));
                                break;
                            case 30:
                                onCallback30(zzc.zza(data, zzdt.CREATOR));
                                break;
                            default:
                                return false;
                        }
                }
        }
        // This is reached only after a handled callback returns without throwing. It writes the
        // "no exception" header the caller expects in the reply.
        reply.writeNoException();
        return true;
    }
}
