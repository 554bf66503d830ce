/*
 * Supplies a flag value by returning zznn.zzo() unchanged; a single INSTANCE is kept for reuse.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class ListFlagSupplier implements FlagSupplier {
    public static final ListFlagSupplier INSTANCE = new ListFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefaults.flagList;
        return zznn.zzo();
    }
}
