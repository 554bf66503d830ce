/*
 * Converts a matrix between a view's local and global coordinates through the platform View
 * methods. Once a method throws NoSuchMethodError, it is never called again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewTransformHelper extends ViewUtilsBase {
    @Override
    @SuppressLint({"NewApi"})
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (canUseGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                // The flag is static, so after the first failure every instance skips the call and
                // leaves the matrix unchanged.
                canUseGlobal = false;
            }
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (canUseLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                canUseLocal = false;
            }
        }
    }

    /**
     * Shared by all instances; each flag starts true and is only ever set to false.
     */
    public static boolean canUseGlobal = true;
    public static boolean canUseLocal = true;
}
