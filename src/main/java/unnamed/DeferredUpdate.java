/*
 * Runnable that, when run, asks the media service's core service client to fetch into the given
 * AtomicReference, using the stored name, value and flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredUpdate implements Runnable {
    public final MediaService owner;
    public final AtomicReference reference;
    public final String name;
    public final String value;
    public final boolean enabled;
    @Override // java.lang.Runnable
    public final void run() {
        // Passes null as the second argument and forwards the reference and the three stored
        // values unchanged.
        this.owner.core.getServiceClient().fetchInto(this.reference, null, this.name, this.value, this.enabled);
    }

    public DeferredUpdate(MediaService mediaService, AtomicReference reference, String unusedName, String name, String value, boolean enabled) {
        super();
        this.owner = mediaService;
        this.reference = reference;
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }
}
