/*
 * A singleton function with no arguments that returns the FirebaseRemoteConfig instance; it serves
 * as the initializer for a lazy value.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigInstance extends Lambda<FirebaseRemoteConfig> implements Function0<FirebaseRemoteConfig> {
    public static final RemoteConfigInstance INSTANCE = new RemoteConfigInstance();

    public RemoteConfigInstance() {
        super(0);
    }

    @Override
    public final FirebaseRemoteConfig invoke() {
        return FirebaseRemoteConfig.getInstance();
    }
}
