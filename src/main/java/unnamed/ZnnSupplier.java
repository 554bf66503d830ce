/*
 * Singleton FlagSupplier whose zza reads FlagRegistry.flags and then returns the result of
 * zznn.zzL().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class ZnnSupplier implements FlagSupplier {

    public static final ZnnSupplier INSTANCE = new ZnnSupplier();

    @Override
    public final Object zza() {
        List list = FlagRegistry.flags;
        return zznn.zzL();
    }
}
