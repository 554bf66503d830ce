/*
 * Connects one GMS client's connection callbacks to a ConnectionManager, which owns the client map
 * and handler. Failures and suspensions go to the TaskHost that the manager's client map holds
 * under clientKey. Binding reports are posted to the manager's handler as a BindingReportTask. The
 * remote service is requested only after two things have happened: onAccountAccessorReady has
 * stored the accessor and scopes, and setReady has raised the ready flag. Either path can come
 * first, because both end in tryGetRemoteService.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class AccountConnectionCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks, ConnectionReporter {

    public final ApiKey clientKey;
    public final GmsApi.Client apiClient;
    public IAccountAccessor accountAccessor;
    public Set scopes;
    public boolean ready;
    public final ConnectionManager owner;

    public AccountConnectionCallbacks(ConnectionManager manager, GmsApi.Client client, ApiKey apiKey) {
        owner = manager;
        accountAccessor = null;
        scopes = null;
        ready = false;
        apiClient = client;
        clientKey = apiKey;
    }

    @Override
    public final void onAccountAccessorReady(IAccountAccessor accessor, Set set) {
        // A missing accessor or a missing scope set is reported as a failed connection with status
        // code 4, and nothing is stored.
        if (accessor == null || set == null) {
            new Exception();
            onConnectionFailed(new ConnectionResult(4));
            return;
        } else {
            this.accountAccessor = accessor;
            scopes = set;
            tryGetRemoteService();
        }
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult cr) {
        Handler connectionHandler;
        connectionHandler = ConnectionManager.getHandler(owner);
        // The report is posted rather than handled inline, so BindingReportTask runs on the thread
        // that owns the manager's handler.
        connectionHandler.post(new BindingReportTask(AccountConnectionCallbacks.this, cr));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // If no host is registered under clientKey, the failure is dropped without any effect.
        TaskHost host = (TaskHost) ConnectionManager.getClients(owner).get(clientKey);
        if (host != null) {
            host.onConnectionFailed(result);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        TaskHost host = (TaskHost) ConnectionManager.getClients(owner).get(clientKey);
        if (host != null) {
            // While the host is retrying, a suspension is turned into a failure with status code
            // 17 instead of being passed on as a suspension.
            if (TaskHost.isRetrying(host) == true) {
                host.onConnectionFailed(new ConnectionResult(17));
            } else {
                host.onConnectionSuspended(cause);
            }
        }
    }

    public final void tryGetRemoteService() {
        // Both the ready flag and a stored accessor are needed; if either is missing the call does
        // nothing and waits for the other path to call it again.
        if (ready == true && accountAccessor != null) {
            apiClient.getRemoteService(accountAccessor, scopes);
        }
    }

    public static GmsApi.Client getApiClient(unnamed.AccountConnectionCallbacks s) {
        return s.apiClient;
    }

    public static ApiKey getClientKey(unnamed.AccountConnectionCallbacks s) {
        return s.clientKey;
    }

    public static void setReady(unnamed.AccountConnectionCallbacks s, boolean b) {
        // The flag is set to true whatever value b has; it does not request the service by itself,
        // so retryRemoteService must follow.
        s.ready = true;
    }

    public static void retryRemoteService(unnamed.AccountConnectionCallbacks s) {
        s.tryGetRemoteService();
    }
}
