/*
 * Runnable that dispatches the request through its owner and then releases request.key. The
 * release is skipped if dispatch throws, because no finally guards it.
 */
package unnamed;

public final class ReportDelivery implements Runnable {
    public final ReportService owner;
    public final ReportRequest request;

    public ReportDelivery(ReportService owner, ReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        ReportService.dispatch(owner, request);
        owner.release(request.key);
    }
}
