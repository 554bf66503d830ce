/*
 * Callback pair for a connection: connected with a bundle, or suspended with an int cause.
 */
package unnamed;

import android.os.Bundle;

public interface ei {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
