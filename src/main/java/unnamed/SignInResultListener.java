/*
 * Binder interface for receiving a sign-in result through a single onResult callback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInResultListener extends IInterface {
   void onResult(zak result);
}
