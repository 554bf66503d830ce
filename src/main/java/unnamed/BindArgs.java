/*
 * Records statement arguments in memory rather than sending them to a database. Each typed bind
 * call funnels into bind, which stores the value in a zero-based list slot derived from the
 * one-based index, and getBindings hands back the live list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BindArgs implements SqlProgram {
    public List<Object> bindings = new ArrayList<>();

    /**
     * Pads with nulls so that sparse indexes work. For example, binding index 3 into an empty list
     * adds three nulls and then overwrites slot 2. An index of 0 or less gives a negative slot,
     * and set throws.
     */
    public final void bind(int i, Object obj) {
        int i2 = i - 1;
        if (i2 >= this.bindings.size()) {
            for (int size = this.bindings.size(); size <= i2; size++) {
                this.bindings.add(null);
            }
        }
        this.bindings.set(i2, obj);
    }

    public List<Object> getBindings() {
        return this.bindings;
    }

    @Override
    public void close() {}

    @Override
    public void bindBlob(int i, byte[] value) {
        bind(i, value);
    }

    @Override
    public void bindNull(int i) {
        bind(i, null);
    }

    @Override
    public void bindString(int i, String value) {
        bind(i, value);
    }

    @Override
    public void bindDouble(int i, double value) {
        bind(i, value);
    }

    @Override
    public void bindLong(int i, long value) {
        bind(i, value);
    }
}
