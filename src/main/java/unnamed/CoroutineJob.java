/*
 * A disposable job that may have a parent job and can be cancelled with a given cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoroutineJob extends Disposable {
    @Nullable
    ParentJob getParent();

    boolean cancelWithCause(@NotNull Throwable cause);
}
