/*
 * Runnable that captures the arguments of one MediaService.dispatch call and replays them when
 * run, so the call can be queued and executed later on another thread or handler.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceCallTask
implements Runnable {
    public final MediaService service;
    public final String action;
    public final String arg;
    public final long timestamp;
    public final Bundle extras;
    public final boolean durationSec;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String durationMs;
    public ServiceCallTask(
        MediaService service, 
        String action, 
        String arg,
        long timestamp,
        Bundle extras, 
        boolean durationSec, 
        boolean secondFlag, 
        boolean thirdFlag,
        String durationMs
    ){
        this.service = service;
        this.action = action;
        this.arg = arg;
        this.timestamp = timestamp;
        this.extras = extras;
        this.durationSec = durationSec;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.durationMs = durationMs;
    }
    @Override
    public final void run() {
        // Arguments are passed in constructor order. All fields are final, so every run repeats
        // the identical dispatch, and running the task twice dispatches twice.
        service.dispatch(action, arg, timestamp, extras, durationSec, secondFlag, thirdFlag, durationMs);
    }
}
