/*
 * Task whose onResult ignores the Status it receives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends AbstractTask {
    @Override
    public final void onResult(Status status) {
    }
}
