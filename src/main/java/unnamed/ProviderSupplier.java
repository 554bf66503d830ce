package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

/**
 * Flag supplier that returns the value held by zznn.zzK().
 */
public final class ProviderSupplier implements FlagSupplier {
   public static final ProviderSupplier INSTANCE = new ProviderSupplier();

   @Override
   public final Object zza() {
      // Reads the flag list so its holder class is initialised first
      List list = MeasurementFlags.ALL;
      return zznn.zzK();
   }
}
