/*
 * Contract for a sign-in provider: sign-in and sign-out started from an Activity, activity results
 * passed back, and a per-Activity release.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface SignInFlow {

    void signIn(Activity activity, String client, StringCallback callback);

    void signOut(Activity activity, String account, StringCallback callback);

    void handleResult(Intent resultData, StringCallback callback);

    void setCallback(SignInResult callback);

    void release(Activity activity);

}
