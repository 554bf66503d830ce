/*
 * Singleton supplier whose get returns zznn.zzh() cast to int and boxed as an Integer.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class IntFlagSupplier4 implements FlagSupplier {
  public static final IntFlagSupplier4 INSTANCE = new IntFlagSupplier4();

  @Override
  public final Object get() {
    List flags = FlagDefaults.flags;
    return (int) zznn.zzh();
  }
}
