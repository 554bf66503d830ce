/*
 * Singleton value supplier whose zza returns whatever zznn.zzn() yields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznn;

import java.util.List;

public final class MeasurementConfigSupplier implements ValueSupplier {
   /**
    * Stateless, so one shared instance serves every caller.
    */
   public static final MeasurementConfigSupplier INSTANCE = new MeasurementConfigSupplier();

   @Override
   public final Object zza() {
      List flags = MeasurementFlags.ALL;
      return zznn.zzn();
   }
}
