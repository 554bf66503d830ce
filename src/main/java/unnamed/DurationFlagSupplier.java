/*
 * Supplies a flag value by calling zznn.zzB() and casting the result to int; a single INSTANCE is
 * kept for reuse.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class DurationFlagSupplier implements FlagSupplier {
    public static final DurationFlagSupplier INSTANCE = new DurationFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefaults.flagList;
        return (int) zznn.zzB();
    }
}
