/*
 * Receives incoming Binder transactions for wearable callbacks and turns each known transaction
 * code into a call on one of the WearableCallbacks methods a subclass supplies.
 * dispatchTransaction reads a single argument from the data parcel, using zzc.zza with the CREATOR
 * of the type that code carries. It then invokes the matching callback and writes a no-exception
 * header to reply. Unknown codes return false and leave reply untouched.
 */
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

public abstract class WearableCallbacksStub extends zzb implements WearableCallbacks {
    public WearableCallbacksStub() {
        // Passes the fixed IWearableCallbacks descriptor string to the zzb base constructor.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onNodeRemoved(zzc.zza(data, zzdw.CREATOR));
                break;
            case 3:
                onEntityUpdate(zzc.zza(data, zzfu.CREATOR));
                break;
            case 4:
                onNodeChanged(zzc.zza(data, zzec.CREATOR));
                break;
            case 5:
                onDataHolder(zzc.zza(data, DataHolder.CREATOR));
                break;
            case 6:
                onDataItemDeleted(zzc.zza(data, zzdg.CREATOR));
                break;
            case 7:
                onPeerConnected(zzc.zza(data, zzga.CREATOR));
                break;
            case 8:
                onChannelOpened(zzc.zza(data, zzee.CREATOR));
                break;
            case 9:
                onDataRemoved(zzc.zza(data, zzeg.CREATOR));
                break;
            case 10:
                onChannelRemoved(zzc.zza(data, zzea.CREATOR));
                break;
            case 11:
                onStatus(zzc.zza(data, Status.CREATOR));
                break;
            case 12:
                onDataItemUpdate(zzc.zza(data, zzge.CREATOR));
                break;
            case 13:
                onChannelClosed(zzc.zza(data, zzdy.CREATOR));
                break;
            case 14:
                onSubscriptionUpdate(zzc.zza(data, zzfq.CREATOR));
                break;
            // Codes 15 and 16 both decode with zzbt.CREATOR but go to different callbacks, so the
            // transaction code alone decides which handler receives the value.
            case 15:
                onChannelOpenRequest(zzc.zza(data, zzbt.CREATOR));
                break;
            case 16:
                onGetResult(zzc.zza(data, zzbt.CREATOR));
                break;
            case 17:
                onPermissionChanged(zzc.zza(data, zzdm.CREATOR));
                break;
            case 18:
                onChannelInputClosed(zzc.zza(data, zzdo.CREATOR));
                break;
            case 19:
                onMessageReceived(zzc.zza(data, zzbn.CREATOR));
                break;
            case 20:
                onDataChannel(zzc.zza(data, zzbp.CREATOR));
                break;
            // The nested switches behave like one flat switch. Each level tries only its own codes
            // and passes the rest down, ending in return false.
            default:
                switch (code) {
                    case 22:
                        onMessageAck(zzc.zza(data, zzdk.CREATOR));
                        break;
                    case 23:
                        onConnectedNodes(zzc.zza(data, zzdi.CREATOR));
                        break;
                    default:
                        switch (code) {
                            case 26:
                                onChannelEvent(zzc.zza(data, zzf.CREATOR));
                                break;
                            case 27:
                                onConnectionInfo(zzc.zza(data, zzfy.CREATOR));
                                break;
                            case 28:
                                onDataItemsDeleted(zzc.zza(data, zzdr.CREATOR));
                                break;
                            case 29:
                                onCapabilityChanged(zzc.zza(data, zzdv.CREATOR));
                                break;
                            case 30:
                                onDataItemChanged(zzc.zza(data, zzdt.CREATOR));
                                break;
                            default:
                                // Returning false reports the code as unrecognized, and nothing
                                // has been written to reply at that point.
                                return false;
                        }
                }
        }
        // This line is reached only after a callback returns normally. If a callback throws, the
        // exception leaves this method before the reply header is written.
        reply.writeNoException();
        return true;
    }
}
