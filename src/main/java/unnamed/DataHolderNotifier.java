/*
 * Hands a DataHolder to a listener wrapped as WearDataEvents. The holder is closed after delivery,
 * even if the listener throws, and it is also closed when the notification fails.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderNotifier implements ListenerHolder.Notifier {
    public final DataHolder dataHolder;

    public DataHolderNotifier(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void onNotifyListenerFailed() {
        this.dataHolder.close();
    }

    @Override
    public final void notifyListener(Object receiver) {
        com.google.android.gms.wearable.c.b listener = (com.google.android.gms.wearable.c.b) receiver;
        try {
            listener.d(new WearDataEvents(this.dataHolder));
        } finally {
            this.dataHolder.close();
        }
    }
}
