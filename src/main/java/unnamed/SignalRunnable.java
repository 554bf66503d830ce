/*
 * Runnable that, when run, passes its stored SignalHandler and a null second argument to
 * SignalHandler.handleSignal.
 */
package unnamed;

public final class SignalRunnable implements Runnable {

    public final SignalHandler owner;

    public SignalRunnable(SignalHandler onDrawListener) {
        this.owner = onDrawListener;
    }

    @Override
    public final void run() {
        SignalHandler.handleSignal(owner, null);
    }
}
