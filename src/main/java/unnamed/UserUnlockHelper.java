/*
 * Reports whether the current user is unlocked by asking the UserManager system service through a
 * nested checker class.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockHelper {

    public static boolean isUserUnlocked(Context ctx) {

        return UserUnlockChecker.isUserUnlocked(ctx);
    }

    public static class UserUnlockChecker {


        public static boolean isUserUnlocked(Context ctx) {
            return ctx.getSystemService(UserManager.class).isUserUnlocked();
        }

    }
}
