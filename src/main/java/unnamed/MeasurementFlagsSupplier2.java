package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

/**
 * Stateless singleton; share INSTANCE rather than creating new suppliers.
 */
public final class MeasurementFlagsSupplier2 implements FlagSupplier {
    public static final MeasurementFlagsSupplier2 INSTANCE = new MeasurementFlagsSupplier2();

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is loaded
        List flags = FlagRegistry.FLAGS;
        return zznn.zzC();
    }
}
