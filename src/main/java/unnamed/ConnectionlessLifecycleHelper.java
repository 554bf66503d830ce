/*
 * Ties an API client's helper registration to an activity's lifecycle and forwards connection
 * errors to that client. install looks for a helper already stored on the activity's lifecycle
 * fragment under a fixed tag, or creates one; a new helper registers itself under that tag in its
 * constructor. install then records the API key and registers the helper with the client. After
 * that, start and resume re-register while any key is recorded, stop unregisters, and error
 * callbacks pass straight to the client.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionlessLifecycleHelper extends ApiErrorLifecycleHelper {

    public final SmallArraySet apiKeys = new SmallArraySet<>();

    public final ApiConnectionManager client;

    public ConnectionlessLifecycleHelper(LifecycleHost fragment, ApiConnectionManager client, ApiAvailability apiAvailability) {
        super(fragment, apiAvailability);
        this.client = client;
        // Registering under the same tag that install searches for lets a second install on this
        // activity reuse this helper.
        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void install(Activity activity, ApiConnectionManager client, ApiIdentifier apiKey) {
        LifecycleHost fragment = LifecycleCallback.getFragment(activity);
        ConnectionlessLifecycleHelper helper = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment, client, ApiAvailability.getInstance());
        }

        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        helper.apiKeys.add(apiKey);
        // Registers on every install, whether the helper is new or reused.
        client.registerHelper(helper);
    }

    public final void startIfNeeded() {
        if (!this.apiKeys.isEmpty()) {
            this.client.registerHelper(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.startIfNeeded();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.startIfNeeded();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.client.unregisterHelper(this);
    }

    @Override
    public final void onConnectionError(ConnectionResult result, int index) {
        this.client.reportConnectionError(result, index);
    }

    @Override
    public final void onErrorResolved() {
        this.client.resumeAfterErrorResolution();
    }

    public final SmallArraySet getApiKeys() {
        return apiKeys;
    }
}
