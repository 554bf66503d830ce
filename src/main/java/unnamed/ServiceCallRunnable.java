/*
 * Deferred task that hands a zzq request to the controller of its MeasurementService, calling
 * prepare on that controller before handleRequest each time it runs.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzq;

public final class ServiceCallRunnable implements Runnable {
  public final MeasurementService owner;
  public final zzq request;

  @Override
  public final void run() {
    MeasurementService.getController(this.owner).prepare();
    MeasurementService.getController(this.owner).handleRequest(this.request);
  }

  public ServiceCallRunnable(MeasurementService owner, zzq request) {
    this.owner = owner;
    this.request = request;
  }
}
