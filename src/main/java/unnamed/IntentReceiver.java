/*
 * Single callback that handles an Intent together with its Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentReceiver {

    void onReceive(Context context, Intent intent);

}
