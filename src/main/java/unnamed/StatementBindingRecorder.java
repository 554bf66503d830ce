package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Wraps a StatementBinder and forwards every bind and execute to it, keeping its own copy of the
 * bound arguments. When the statement runs, the callback gets those arguments under the tag.
 */
public final class StatementBindingRecorder implements StatementBinder {
    public final QueryDatabase.BindingCallback callback;
    public final StatementBinder delegate;
    public final Executor executor;
    public final List<Object> pendingArgs = new ArrayList();
    public final String tag;

    public StatementBindingRecorder(StatementBinder statementBinder, QueryDatabase.BindingCallback bindingCallback, String str, Executor executor) {
        this.delegate = statementBinder;
        this.callback = bindingCallback;
        this.tag = str;
        this.executor = executor;
    }

    // Stores the argument at its 1-based bind index, padding the list with nulls as needed.
    public final void bindValue(int i, Object obj) {
        // Example: binding index 3 on an empty list adds nulls at positions 0 to 2, then sets
        // position 2. Bind index 0 gives -1, and set(-1) throws.
        int i2 = i - 1;
        if (i2 >= this.pendingArgs.size()) {
            for (int size = this.pendingArgs.size(); size <= i2; size++) {
                this.pendingArgs.add(null);
            }
        }
        this.pendingArgs.set(i2, obj);
    }

    private void notifyBindingsInsert(List<Object> args) {
        this.callback.onBindings(this.tag, args);
    }

    private void notifyBindingsUpdate(List<Object> args) {
        this.callback.onBindings(this.tag, args);
    }

    @Override
    public void bindBlob(int i, byte[] bArr) {
        bindValue(i, bArr);
        this.delegate.bindBlob(i, bArr);
    }

    @Override
    public void bindDouble(int i, double d) {
        bindValue(i, Double.valueOf(d));
        this.delegate.bindDouble(i, d);
    }

    @Override
    public void bindLong(int i, long j) {
        bindValue(i, Long.valueOf(j));
        this.delegate.bindLong(i, j);
    }

    @Override
    public void bindNull(int i) {
        bindValue(i, null);
        this.delegate.bindNull(i);
    }

    @Override
    public void bindString(int i, String str) {
        bindValue(i, str);
        this.delegate.bindString(i, str);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long executeInsert() {
        // The callback is queued before the delegate runs, so it is queued even if the insert
        // throws. It gets a copy of pendingArgs taken at execute time, so later binds do not show.
        final List<Object> argsCopy = new ArrayList<Object>(this.pendingArgs);
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                StatementBindingRecorder.this.notifyBindingsInsert(argsCopy);
            }
        });
        return this.delegate.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Same order and copy as executeInsert: the callback is queued first, then the delegate
        // executes.
        final List<Object> argsCopy = new ArrayList<Object>(this.pendingArgs);
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                StatementBindingRecorder.this.notifyBindingsUpdate(argsCopy);
            }
        });
        return this.delegate.executeUpdateDelete();
    }
}
