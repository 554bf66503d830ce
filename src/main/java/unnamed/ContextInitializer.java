/*
 * Single-method contract: implementers receive an Android Context through initialize.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {
        public void initialize(Context context);
    }
