/*
 * Base for turning one API result into a pending result of another type; the status passes through
 * unchanged unless a subclass overrides it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ResultConverter<R extends ApiResult, S extends ApiResult> {
    public Status adjustStatus(Status status) {
        return status;
    }

    public abstract PendingApiResult<S> transform(R r);
}
