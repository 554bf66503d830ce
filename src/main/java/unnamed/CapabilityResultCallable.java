/*
 * Callable that, on each run, wraps its MeasurementClient's payload in a new zzt and returns it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzt;

import java.util.concurrent.Callable;

public final class CapabilityResultCallable implements Callable {
    public final MeasurementClient source;

    public CapabilityResultCallable(MeasurementClient source) {

        this.source = source;
    }

    @Override
    public final Object call() {
        return new zzt(source.payload);
    }
}
