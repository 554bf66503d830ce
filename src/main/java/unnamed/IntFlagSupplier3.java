/*
 * Supplies a flag value by calling zznn.zzx() and casting the result to int; a single INSTANCE is
 * kept for reuse.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class IntFlagSupplier3 implements FlagSupplier {
    public static final IntFlagSupplier3 INSTANCE = new IntFlagSupplier3();

    @Override
    public final Object get() {
        List flags = FlagDefaults.flagList;
        return (int) zznn.zzx();
    }
}
