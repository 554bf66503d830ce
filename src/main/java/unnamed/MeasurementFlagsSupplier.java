/*
 * Singleton ObjectSupplier whose get returns the result of the static zznn.zzp() call each time it
 * runs.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class MeasurementFlagsSupplier implements ObjectSupplier {

    public final static MeasurementFlagsSupplier INSTANCE = new MeasurementFlagsSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefaults.flags;
        return zznn.zzp();
    }
}
