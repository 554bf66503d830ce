/*
 * Runnable that has the worker handle one connection request and then tells the worker it is
 * complete.
 */
package unnamed;

public final class BackgroundTask implements Runnable {
    public final ConnectionInfo request;
    public final MeasurementWorker service;

    @Override
    public final void run() {
        MeasurementWorker.handle(service, request);
        // complete runs only if handle returns normally; an exception from handle skips it.
        service.complete();
    }

    public BackgroundTask(MeasurementWorker worker, ConnectionInfo connectionInfo) {
        super();
        this.service = worker;
        this.request = connectionInfo;
    }
}
