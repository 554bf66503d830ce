/*
 * Stores the consent carried by the app metadata for its package, as a task that runs on the
 * measurement manager. The manager is made ready, then it checks that the task is running on its
 * worker thread and that it is initialized. The new consent is decoded, compared with the consent
 * stored for the package and written in its place.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzq;

public final class ConsentSettingRunnable implements Runnable {
    public final zzq appMetadata;
    public final MeasurementServiceImpl measurementService;

    public ConsentSettingRunnable(MeasurementServiceImpl measurementService, zzq zzq) {
        this.measurementService = measurementService;
        this.appMetadata = zzq;
    }

    @Override
    public final void run() {
        MeasurementServiceImpl measurementService = this.measurementService;
        MeasurementManager serviceManager = MeasurementServiceImpl.getManager(measurementService);
        // ensureReady runs before the manager is fetched again and used, so the worker-thread and
        // initialization checks below see a prepared manager.
        serviceManager.ensureReady();
        MeasurementManager manager = MeasurementServiceImpl.getManager(measurementService);
        zzq appMetadata = this.appMetadata;
        manager.zzaz().verifyWorkerThread();
        manager.checkInitialized();
        // The package name must be non-empty, since it keys both the read and the write of
        // consent.
        Preconditions.checkNotEmpty(appMetadata.g);
        ConsentSettings consent = ConsentSettings.fromSerialized(appMetadata.B);
        // The old consent is read before storeConsent overwrites it, which is what the change
        // check below compares against.
        ConsentSettings storedConsent = manager.getConsent(appMetadata.g);
        manager.zzay().verbose().log("Setting consent, package, consent", appMetadata.g, consent);
        manager.storeConsent(appMetadata.g, consent);
        // Follow-up work runs only when the new consent differs from the stored one.
        if (consent.isChangedFrom(storedConsent)) {
            manager.onConsentChanged(appMetadata);
        }
    }
}
