/*
 * Builds an AnalyticsLogger from a context and a project config; a null for either argument fails
 * the parameter check with an exception before anything is built.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectFactory {
    public final AnalyticsLogger create(Context context, ProjectConfig projectConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(projectConfig, "projectConfig");
        return new AnalyticsLogger(context, projectConfig);
    }
}
