/*
 * Supplies the AppConfig: each invoke builds a new one from the captured Application via
 * AppConfigBuilder, passing false as the builder's second argument.
 */
package unnamed;

import android.app.Application;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda<AppConfig> implements Function0<AppConfig> {

    public final Application app;

    public ConfigProvider(Application app) {
        super(0);
        this.app = app;
    }

    @Override
    public final AppConfig invoke() {
        return AppConfigBuilder.builder().build(app, false);
    }
}
