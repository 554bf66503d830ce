package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

/**
 * Stateless singleton; share INSTANCE rather than creating new suppliers.
 */
public final class ConfigFlagsSupplier implements FlagSupplier {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is loaded
        List flags = FlagRegistry.FLAGS;
        return zznn.zzr();
    }
}
