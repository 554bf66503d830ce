/*
 * Singleton FlagSupplier whose get reads a value from the measurement library, casts it to int and
 * returns it boxed as an Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagDefaults.flags;
        Object obj = Integer.valueOf((int) zznn.zzD());
        return obj;
    }
}
