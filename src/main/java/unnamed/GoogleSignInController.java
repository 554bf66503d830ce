/*
 * Declares a sign-in controller around a GoogleSignInAccount. Callers register a callback and a
 * status listener, connect and sign in through an Activity, and read an account that may be null.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleSignInController {

    void setCallback(SignInCallback callback);

    void setStatusListener(SignInStatus listener);

    void connectClient(Activity activity);

    void setAutoSignIn(boolean autoSignIn);

    boolean isSignedIn();

    void signIn(Activity activity);

    void signOut();

    void revokeAccess();

    @Nullable
    GoogleSignInAccount getAccount();

    void setAccount(GoogleSignInAccount account);
}
