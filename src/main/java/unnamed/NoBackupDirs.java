/*
 * Returns the app directory that Android leaves out of automatic backup, through
 * getNoBackupFilesDir.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class NoBackupDirs {
    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
