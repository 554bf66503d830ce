/*
 * Sign-in callbacks in which each of the three overrides throws UnsupportedOperationException.
 * Subclasses override only the callbacks they expect to receive, and any other call fails loudly.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class UnsupportedSignInCallbacks extends BaseSignInCallbacks {
   @Override
   public void onStatus(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void onSignIn(GoogleSignInAccount account, Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zbc(Status status) {
      throw new UnsupportedOperationException();
   }
}
