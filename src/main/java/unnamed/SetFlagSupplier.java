/*
 * Supplies a flag value by returning zznn.zzq() unchanged; a single INSTANCE is kept for reuse.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class SetFlagSupplier implements FlagSupplier {
    public static final SetFlagSupplier INSTANCE = new SetFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefaults.flagList;
        return zznn.zzq();
    }
}
