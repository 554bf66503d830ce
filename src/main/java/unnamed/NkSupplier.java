package unnamed;

import com.google.android.gms.internal.measurement.zznk;

import java.util.List;

/**
 * Stateless FlagSupplier shared through INSTANCE. zza() returns zznk.zzc().
 */
public final class NkSupplier implements FlagSupplier {

    public static final NkSupplier INSTANCE = new NkSupplier();

    @Override
    public final Object zza() {
        List list = FlagRegistry.flags;
        return zznk.zzc();
    }
}
