package unnamed;

import com.google.android.gms.internal.measurement.zzor;

import java.util.List;

/**
 * Stateless singleton; share INSTANCE rather than creating new suppliers.
 */
public final class EventFlagsSupplier implements FlagSupplier {
  public static final EventFlagsSupplier INSTANCE = new EventFlagsSupplier();

  @Override
  public final Object get() {
    // Reading the field makes sure the flag registry is loaded
    List flags = FlagRegistry.FLAGS;
    return zzor.zzb();
  }
}
