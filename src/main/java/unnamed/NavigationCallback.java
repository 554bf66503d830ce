/*
 * Declares a Binder callback with six operations and a Stub that turns incoming transactions into
 * calls on them. The sender writes arguments in a fixed order, and onTransact reads them in that
 * same order before invoking the matching abstract method and writing a no-exception reply. Only
 * requestBundle sends data back.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NavigationCallback extends IInterface {
    void onExtraCallback(String callbackName, Bundle args);

    void onChannelReady(Bundle extras);

    void onNavigationEvent(int navigationEvent, Uri uri, boolean flag, Bundle extras);

    Bundle requestBundle(String id, Bundle extras);

    void onPostMessage(String postMessage, Bundle extras);

    void onRelationship(int eventCode, Bundle extras);

    public abstract class Stub extends Binder implements NavigationCallback {
        public Stub() {
            // Registers this object under the same descriptor string that each transaction case
            // enforces.
            this.attachInterface(this, "k30");
        }

        /**
         * Codes 2 through 7 each call enforceInterface first, which rejects a Parcel written for
         * another descriptor; any other code goes to Binder's default handling.
         */
        @Override
        public boolean onTransact(int eventCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (eventCode) {
                // Interface descriptor query
                case 1598968902:
                    reply.writeString("k30");
                    return true;
                case 2:
                    data.enforceInterface("k30");
                    // A nullable Bundle arrives as an int flag: zero means null, and any other
                    // value means a Bundle follows.
                    this.onRelationship(data.readInt(), (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("k30");
                    this.onPostMessage(data.readString(), (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("k30");
                    this.onChannelReady((Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("k30");
                    this.onExtraCallback(data.readString(), (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("k30");
                    // The read order is the event int, the Uri flag and Uri, a boolean sent as an
                    // int (non-zero is true), then the Bundle flag and Bundle.
                    this.onNavigationEvent(data.readInt(), (Uri) (data.readInt() != 0 ? (Uri) Uri.CREATOR.createFromParcel(data) : null), data.readInt() != 0, (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("k30");
                    Bundle source = this.requestBundle(data.readString(), (Bundle) (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    // After the no-exception header, the reply holds 1 plus the Bundle, or just 0
                    // when requestBundle returned null, matching the flag used for incoming
                    // Bundles.
                    if (source != null) {
                        reply.writeInt(1);
                        source.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                default:
                    return super.onTransact(eventCode, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
