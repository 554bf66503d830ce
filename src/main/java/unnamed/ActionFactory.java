package unnamed;

import com.google.android.gms.internal.measurement.zzor;

import java.util.List;

/**
 * Flag supplier that returns the value held by zzor.zzg().
 */
public final class ActionFactory implements FlagSupplier {
   public static final ActionFactory INSTANCE = new ActionFactory();

   @Override
   public final Object zza() {
      // Reads the flag list so its holder class is initialised first
      List list = MeasurementFlags.ALL;
      return zzor.zzg();
   }
}
