/*
 * Runs Google sign-in for the sync page and mirrors the result in preferences and views. The
 * constructor builds a sign-in client that also requests the e-mail, wires the back, log-in and
 * delete controls, and draws the initial state. A log-in tap starts the sign-in activity only when
 * no account is stored; its answer arrives in onActivityResult, and sign-out clears the stored
 * e-mail. Each path ends in updateViews, which treats the stored e-mail as the only sign of being
 * signed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import com.velbetra.drinkwater.R;

/**
 * The sync page of ScreenActivity (ScreenType.PreferenceSync): signs in with a Google account
 * through play-services-auth, shows the account, and signs out ("delete"). The account's e-mail is
 * kept in the "settings" file under "sync_account".
 */
public class SyncScreen extends BaseViewController<SyncScreenBinding> {
    /**
     * Request code that onActivityResult matches to tell this sign-in answer apart from other
     * results delivered to the same activity.
     */
    public static final int REQUEST_SIGN_IN = 9001;

    public final GoogleSignInClient client;
    public final SharedPreferences prefs;

    public SyncScreen(Activity activity) {
        super(activity, SyncScreenBinding.inflate(activity.getLayoutInflater()));
        client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        binding.backButton.setOnClickListener(v -> activity.finish());
        binding.syncLogInItem.setOnClickListener(this::onLogInClicked);
        binding.deleteButton.setOnClickListener(v -> signOut());
        updateViews();
    }

    public void onLogInClicked(View view) {
        // When an account is already stored, the tap does nothing; the user must sign out before
        // choosing another account.
        if (getAccount() == null) {
            activity.startActivityForResult(client.getSignInIntent(), REQUEST_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN) return;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            prefs.edit().putString("sync_account", account.getEmail()).apply();
        } catch (ApiException e) {
            // Sign-in cancelled or failed: nothing is stored.
        }
        // Runs after both success and failure, so the row shows the stored state either way.
        updateViews();
    }

    public void signOut() {
        client.signOut();
        // The stored e-mail is removed right away, without waiting for the client's sign-out task
        // to finish.
        prefs.edit().remove("sync_account").apply();
        updateViews();
    }

    public String getAccount() {
        return prefs.getString("sync_account", null);
    }

    public final void updateViews() {
        String account = getAccount();
        binding.syncLogInItem.setDesc(account != null ? account : activity.getString(R.string.sync_signed_out));
        int signedIn = account != null ? View.VISIBLE : View.GONE;
        binding.deleteButton.setVisibility(signedIn);
        binding.deleteLine.setVisibility(signedIn);
        // The purchase container is hidden whether or not an account is signed in.
        binding.syncBuyContainer.setVisibility(View.GONE);
    }
}
