/*
 * Single shared FlagSupplier whose provide() returns the result of zznn.zzt() on each call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class EmptyListProvider implements FlagSupplier {
  public static final EmptyListProvider INSTANCE = new EmptyListProvider();

  @Override
  public final Object provide() {
    List defaults = FlagDefaults.entries;
    return zznn.zzt();
  }
}
