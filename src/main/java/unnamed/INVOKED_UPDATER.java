/*
 * Adapts a cancellation callback into a handler node; invoke casts its argument to Throwable and
 * forwards it to handleCancel, where a compare-and-set on a flag lets only the first caller, on
 * any thread, run the callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;

public final class INVOKED_UPDATER extends CancellingHandlerNode {
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(INVOKED_UPDATER.class, "_invoked");
    public final ErrorHandler<Throwable, Unit> onCancelHandler;
    /**
     * 0 until the callback has run, then 1; it stays a volatile int because the field updater
     * requires one.
     */
    private volatile int _invoked;

    public INVOKED_UPDATER(ErrorHandler<? super Throwable, Unit> onCancelHandler) {
        this.onCancelHandler = (ErrorHandler<Throwable, Unit>) onCancelHandler;
        this._invoked = 0;
    }

    @Override
    public Object invoke(Object obj) {
        handleCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void handleCancel(Throwable th) {
        // the handler runs at most once
        if (updater.compareAndSet(this, 0, 1)) {
            this.onCancelHandler.invoke(th);
        }
    }
}
