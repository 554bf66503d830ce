/*
 * Process-wide entry point that turns transport requests into stored events and hands them to a
 * scheduler. initialize must run first: it builds a runtime component once, and getInstance reads
 * the manager from that component or throws if there is none. send stamps each event with
 * wall-clock and uptime readings, the transport name, the encoded payload and the event code, then
 * schedules it under the request's context with the event's priority. newTransport creates
 * providers that send back through this manager.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class EventTransportManager implements EventSender {

    /**
     * Volatile, together with the double-checked lock in initialize, so a thread that sees it
     * non-null also sees a fully built component.
     */
    public static volatile RuntimeComponent instance = null;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final EventScheduler scheduler;
    public final EventUploader uploader;

    public EventTransportManager(
            Clock wallClock,
            Clock uptimeClock,
            EventScheduler scheduler,
            EventUploader uploader,
            CacheService cacheService) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        // Starting the cache service is part of construction.
        cacheService.start();
    }

    public static EventTransportManager getInstance() {
        RuntimeComponent instance = EventTransportManager.instance;
        if (instance != null) {
            return instance.getRuntime();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context applicationContext) {
        // Later calls, even with a different context, keep the first component.
        if (instance == null) {
            synchronized (EventTransportManager.class) {
                if (instance == null) {
                    instance = RuntimeComponentFactory.builder().setContext(applicationContext).build();
                }
            }
        }
    }

    /**
     * Schedules {@code event} to be sent.
     */
    @Override
    public void send(final TransportRequest event, final ExceptionCallback callback) {
        // The event's own priority replaces the transport context's priority for scheduling.
        scheduler.schedule(
                event.getTransportContext().withPriority(event.getEvent().getPriority()),
                createEvent(event),
                callback);
    }

    public EventUploader getUploader() {
        return uploader;
    }

    public final StoredEvent createEvent(TransportRequest event) {
        return StoredEvent.builder()
                .setEventMillis(wallClock.getTime())
                .setUptimeMillis(uptimeClock.getTime())
                .setTransportName(event.getTransportName())
                .setPayload(new EncodedData(event.getEncoding(), event.getPayload()))
                .setCode(event.getEvent().getCode())
                .build();
    }

    /**
     * Creates a transport provider for the given destination.
     */
    public TransportProvider newTransport(TransportDestination destination) {
        // Passes this manager as the sender, so events from the provider come back through send.
        return new DefaultTransportProvider(
                getSupportedEncodings(destination),
                TransportTarget.builder()
                        .setBackendName(destination.getName())
                        .setExtras(destination.getExtras())
                        .build(),
                this);
    }

    /**
     * Destinations that declare encodings get a read-only view of that set; all others support
     * only proto.
     */
    public static Set<Encoding> getSupportedEncodings(TransportDestination destination) {
        if (destination instanceof EncodedTransportDestination) {
            return Collections.unmodifiableSet(((EncodedTransportDestination) destination).getSupportedEncodings());
        } else {
            return Collections.singleton(Encoding.of("proto"));
        }
    }
}
