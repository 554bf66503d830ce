/*
 * Holds a constant that is true on Android 8.1 (API 27) and newer.
 */
package unnamed;

import android.os.Build;

public interface SdkFlags {
  boolean IS_SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
