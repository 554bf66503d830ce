/*
 * Component with a one-shot initialization that reports to its host. The constructor registers it
 * with the host; tryInitialize or initialize then runs onInitialize, marks the host and sets the
 * flag. A second initialization throws.
 */
package unnamed;

public abstract class InitializableComponent2 extends BaseComponent {
    public boolean initialized;

    public InitializableComponent2(ComponentHost componentHost) {
        super(componentHost);

        host.registerComponent();
    }

    public abstract boolean isReady();

    public void onInitialize() {
    }

    public final void tryInitialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // tryInitialize does nothing until isReady holds, so it can be retried later. initialize
        // skips this check.
        if (!isReady()) {
            return;
        }

        onInitialize();

        host.markComponentInitialized();
        // The flag is set only after onInitialize and the host call return, so if either throws,
        // the component stays uninitialized.
        initialized = true;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        onInitialize();

        host.markComponentInitialized();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean isInitialized() {
        return initialized;
    }
}
