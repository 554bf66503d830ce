/*
 * Turns a Play services Status into an exception by delegating to ApiExceptionUtil.fromStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override
    public final Exception createException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
