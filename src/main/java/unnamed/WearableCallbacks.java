/*
 * Binder callback interface for wearable responses. Each of its 26 methods takes a single response
 * object, and all but two of these are internal wearable types. Because it extends IInterface, an
 * implementation must also supply asBinder. onChannelOpenRequest and onGetResult both take zzbt,
 * so for those two only the method name tells the cases apart.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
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

public interface WearableCallbacks extends IInterface {
    void onNodeRemoved(zzdw response);

    void onConnectedNodes(zzdi response);

    void onMessageReceived(zzbn response);

    void onPeerConnected(zzga response);

    /**
     * Takes the common Status type rather than a wearable response object.
     */
    void onStatus(Status response);

    void onDataItemChanged(zzdt response);

    void onDataItemsDeleted(zzdr response);

    void onDataItemDeleted(zzdg response);

    void onPermissionChanged(zzdm response);

    void onDataItemUpdate(zzge response);

    /**
     * Takes a raw DataHolder from the common data package.
     */
    void onDataHolder(DataHolder response);

    void onDataRemoved(zzeg response);

    void onChannelEvent(zzf response);

    void onChannelOpened(zzee response);

    void onNodeChanged(zzec response);

    void onChannelClosed(zzdy response);

    void onChannelInputClosed(zzdo response);

    void onCapabilityChanged(zzdv response);

    void onChannelOpenRequest(zzbt response);

    void onMessageAck(zzdk response);

    /**
     * Takes the same zzbt argument type as onChannelOpenRequest; only the method called tells the
     * two apart.
     */
    void onGetResult(zzbt response);

    void onDataChannel(zzbp response);

    void onConnectionInfo(zzfy response);

    void onEntityUpdate(zzfu response);

    void onSubscriptionUpdate(zzfq response);

    /**
     * The interface declares no default bodies, so an implementation must define every callback,
     * including this last one.
     */
    void onChannelRemoved(zzea response);
}
