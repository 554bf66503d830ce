/*
 * Singleton FlagSupplier whose get returns the result of a measurement library call unchanged, as
 * an Object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpd;

import java.util.List;

public final class MeasurementFlagSupplier implements FlagSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagDefaults.flags;
        Object obj = zzpd.zzf();
        return obj;
    }
}
