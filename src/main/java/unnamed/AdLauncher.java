package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

/**
 * Opens the Main tab after a drink was logged from a reminder, so its daily checks run there (the
 * day-results screen when it is due, else an interstitial once the day's progress allows one).
 */
public final class AdLauncher {
    private AdLauncher() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        // With NEW_TASK, CLEAR_TASK ends the task's current activities so the Main tab starts as
        // its only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
