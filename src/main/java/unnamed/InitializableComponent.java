package unnamed;

/**
 * The host is attached when the component is built and detached once the component is initialized.
 * A second initialize of either kind throws.
 */
public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(ComponentHost host) {
        super(host);
        this.host.attach();
    }

    public void onInitialize() {
    }

    public abstract boolean shouldInitialize();

    public final boolean isInitialized() {
        return initialized;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When shouldInitialize() is false, this returns with the host still attached and
        // initialized still false, so it can be called again.
        if (!shouldInitialize()) {
            return;
        }
        onInitialize();
        host.detach();
        initialized = true;
    }

    /**
     * This always runs onInitialize(), unlike initialize(), which waits for shouldInitialize().
     */
    public final void initializeForced() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        host.detach();
        initialized = true;
    }

    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
