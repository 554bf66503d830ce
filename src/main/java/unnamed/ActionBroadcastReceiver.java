/*
 * Keeps a map of observers, each pairing a filter with a callback and keyed by the filter's id,
 * and acts as the one broadcast receiver for all of them. Adding or removing an observer rebuilds
 * a single IntentFilter from the union of every observer's actions and registers this receiver
 * again with the context. When a broadcast arrives, its action is mapped back to a
 * NotificationGuideType, and each observer whose filter lists that type has its callback invoked.
 * The map and the registered flag are shared by these paths, so after each add or remove the
 * registration matches the current map.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionBroadcastReceiver extends BroadcastReceiver implements GuideRepository {
    /**
     * Context used to register and unregister this receiver each time the observer map changes.
     */
    public final Context context;
    /**
     * Keyed by filter id, so adding a filter whose id is already present replaces that observer
     * instead of adding a second one. LinkedHashMap keeps insertion order, which is the order in
     * which onReceive runs the callbacks.
     */
    public final Map<UUID, ObserverItem> observers;

    /**
     * True only between a registerReceiver call and the next unregisterReceiver.
     * updateRegistration checks it so that it never unregisters a receiver that is not registered,
     * which the context would reject with an exception.
     */
    private boolean registered;

    /**
     * Pairs a filter with its callback. Equality and hash use both fields, so two items with the
     * same filter but different callbacks are not equal.
     */
    public static final class ObserverItem {
        public final UserGuideReceiverFilter filter;

        public final Function1<NotificationGuideType, Unit> callback;

        public ObserverItem(UserGuideReceiverFilter filter, Function1<? super NotificationGuideType, Unit> callback) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.filter = filter;
            this.callback = (Function1<NotificationGuideType, Unit>) callback;
        }

        public final Function1<NotificationGuideType, Unit> getCallback() { return this.callback; }
        public final UserGuideReceiverFilter getFilter() { return this.filter; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ObserverItem)) {
                return false;
            }
            ObserverItem item = (ObserverItem) other;
            if (!Intrinsics.areEqual(this.filter, item.filter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.callback, item.callback)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.filter.hashCode() * 31 + this.callback.hashCode();
        }

        @Override
        public String toString() {
            return "ObserverItem(filter=" + this.filter + ", callback=" + this.callback + ")";
        }
    }

    public ActionBroadcastReceiver(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.observers = new LinkedHashMap<>();
    }

    @Override
    public void addObserver(UserGuideReceiverFilter filter, Function1<? super NotificationGuideType, Unit> block) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(block, "block");
        this.observers.put(filter.getId(), new ObserverItem(filter, block));
        this.updateRegistration();
    }

    @Override
    public void removeObserver(UUID id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.observers.remove(id);
        this.updateRegistration();
    }

    /**
     * Builds a fresh filter from every observer's actions, skipping duplicates, drops any current
     * registration, and registers again only if at least one action was collected. Example:
     * observers listing {A, B} and {B} give a filter with A and B; after the last observer is
     * removed the loop adds nothing, so the receiver ends up unregistered.
     */
    public final void updateRegistration() {
        IntentFilter intentFilter = new IntentFilter();
        boolean changed = false;
        Iterator<Map.Entry<UUID, ObserverItem>> iterator = this.observers.entrySet().iterator();
        while (iterator.hasNext()) {
            ObserverItem value = iterator.next().getValue();
            for (NotificationGuideType notificationGuideType : value.getFilter().getActions()) {
                if (!intentFilter.hasAction(notificationGuideType.getAction())) {
                    changed = true;
                    intentFilter.addAction(notificationGuideType.getAction());
                }
            }
        }
        // Unregistering first keeps the receiver from staying registered with an old filter that
        // no longer matches the map.
        if (this.registered) {
            this.context.unregisterReceiver(this);
            this.registered = false;
        }
        // changed turns true on the first action added, so here it just means the filter is not
        // empty.
        if (changed) {
            // API 33 and later take a registration-flags argument; older releases use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this, intentFilter, 2);
            } else {
                this.context.registerReceiver(this, intentFilter);
            }
            this.registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Actions that map to no known type are ignored.
                NotificationGuideType notificationGuideType = NotificationGuideType.Companion.findByAction(action);
                if (notificationGuideType == null) {
                    return;
                }
                // One broadcast can reach several observers: each observer whose filter contains
                // the type is called in turn, on the thread that delivers the broadcast.
                for (ObserverItem value : this.observers.values()) {
                    if (value.getFilter().getActions().contains(notificationGuideType)) {
                        value.getCallback().invoke(notificationGuideType);
                    }
                }
            }
        }
    }
}
