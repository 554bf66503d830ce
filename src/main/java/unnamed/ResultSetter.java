/*
 * Runnable that stores a config value into a shared AtomicReference and wakes a thread waiting on
 * that same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetter implements Runnable {
    public final MediaService service;
    public final AtomicReference reference;

    public ResultSetter(MediaService mediaService, AtomicReference atomicReference) {
        this.service = mediaService;
        this.reference = atomicReference;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.reference;
        // Holding the reference's monitor makes notify legal, and a waiter blocked on the same
        // object wakes once the value is set.
        synchronized (atomicReference) {
            try {
                atomicReference.set(this.service.host.getConfig().getValue(this.service.host.getIdProvider().getAppId(), FlagDefaults.REQUESTED_FLAG));
                this.reference.notify();
            } catch (Throwable th) {
                this.reference.notify();
                throw th;
            }
        }
    }
}
