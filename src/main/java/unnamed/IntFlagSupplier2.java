/*
 * Through its shared instance, each get call returns the int from zznn.zzv(), boxed as an Object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class IntFlagSupplier2 implements FlagSupplier {
    public static final IntFlagSupplier2 instance = new IntFlagSupplier2();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        return (int) zznn.zzv();

    }
}
