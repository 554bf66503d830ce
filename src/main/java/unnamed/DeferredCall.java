/*
 * Runnable that stores a host and a long value and, when run, passes both to
 * ForwardingHost.dispatch.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final ForwardingHost host;
    public final long value;

    public DeferredCall(ForwardingHost host, long value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        ForwardingHost.dispatch(this.host, this.value);
    }
}
