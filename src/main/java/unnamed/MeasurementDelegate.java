/*
 * Measurement API that passes every call it overrides straight to a wrapped instance, with the
 * same arguments and the same return value. It adds no state or logic of its own, so its behaviour
 * is entirely the delegate's. The base class gets null.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate extends MeasurementBase {
   /**
    * Target of every forwarded call; fixed at construction.
    */
   public final MeasurementApi delegate;

   public MeasurementDelegate(MeasurementApi delegate) {
      super(null);
      // Rejects a null delegate at construction, so the forwarding methods never run against a
      // missing target.
      Preconditions.checkNotNull(delegate);
      this.delegate = delegate;
   }

   @Override
   public final int zza(String name) {
      return this.delegate.zza(name);
   }

   @Override
   public final long zzb() {
      return this.delegate.zzb();
   }

   @Override
   public final String zzh() {
      return this.delegate.zzh();
   }

   @Override
   public final String zzi() {
      return this.delegate.zzi();
   }

   @Override
   public final String zzj() {
      return this.delegate.zzj();
   }

   @Override
   public final String zzk() {
      return this.delegate.zzk();
   }

   @Override
   public final List zzm(String first, String second) {
      return this.delegate.zzm(first, second);
   }

   @Override
   public final Map zzo(String first, String second, boolean flag) {
      return this.delegate.zzo(first, second, flag);
   }

   @Override
   public final void zzp(String name) {
      this.delegate.zzp(name);
   }

   @Override
   public final void zzq(String first, String second, Bundle bundle) {
      this.delegate.zzq(first, second, bundle);
   }

   @Override
   public final void zzr(String name) {
      this.delegate.zzr(name);
   }

   @Override
   public final void zzs(String first, String second, Bundle bundle) {
      this.delegate.zzs(first, second, bundle);
   }

   @Override
   public final void zzv(Bundle bundle) {
      this.delegate.zzv(bundle);
   }
}
