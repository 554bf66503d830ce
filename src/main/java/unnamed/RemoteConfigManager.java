package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.velbetra.drinkwater.R;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Serves flags and values from Firebase Remote Config. It prefers the snapshot taken after the
 * last successful fetch. When the snapshot is missing or lacks the key, it reads the live
 * instance, which also holds the XML defaults.
 */
public final class RemoteConfigManager implements Service {
    public final ProviderHolder analytics;
    public Map<String, ? extends FirebaseRemoteConfigValue> cachedValues;
    public String priceLevel;
    public final Lazy remoteConfig$delegate;

    public RemoteConfigManager(ProviderHolder analyticsProvider) {
        this.analytics = analyticsProvider;
        this.remoteConfig$delegate = LazyKt.lazy(RemoteConfigInstance.INSTANCE);
        // 3600 seconds: fetched results are reused for up to an hour before another network fetch
        // is made.
        FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        getRemoteConfig().setConfigSettingsAsync(build);
        // Settings, fetch and defaults are all asynchronous. Until the fetch succeeds,
        // cachedValues stays null and every getter reads the instance directly.
        getRemoteConfig().fetch().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                RemoteConfigManager.onFetchComplete(RemoteConfigManager.this, task);
            }
        });
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static final void onFetchComplete(final RemoteConfigManager this$0, Task task) {
        // A failed fetch changes nothing: cachedValues keeps its previous value, which is null on
        // first run.
        if (task.isSuccessful()) {
            this$0.getRemoteConfig().activate().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task activateTask) {
                    Map<String, FirebaseRemoteConfigValue> all = this$0.getRemoteConfig().getAll();
                    if (all.get("wt_price_level") != null) {
                        // priceLevel is cleared first, so a null string leaves it null instead of keeping
                        // the old level. Analytics only ever gets a non-null level.
                        this$0.priceLevel = null;
                        FirebaseRemoteConfigValue firebaseRemoteConfigValue = all.get("wt_price_level");
                        String asString = firebaseRemoteConfigValue == null ? null : firebaseRemoteConfigValue.asString();
                        if (asString != null) {
                            this$0.priceLevel = asString;
                            this$0.analytics.getProvider().logPriceLevel(asString);
                        }
                    }
                    // This snapshot is replaced only by the next successful fetch.
                    this$0.cachedValues = all;
                }
            });
        }
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) this.remoteConfig$delegate.getValue();
    }

    @Override
    public boolean isEnabled() {
        Boolean asBoolean;
        // The cached value wins. asBoolean yields a primitive, so this falls back only when the
        // map is null or the key is missing.
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("has_lost_notification");
            if (firebaseRemoteConfigValue != null) {
                asBoolean = firebaseRemoteConfigValue.asBoolean();
            } else {
                asBoolean = null;
            }
            if (asBoolean != null) {
                return asBoolean.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("has_lost_notification");
    }

    @Override
    public boolean isVisible() {
        Boolean asBoolean;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("smart_alarms");
            if (firebaseRemoteConfigValue != null) {
                asBoolean = firebaseRemoteConfigValue.asBoolean();
            } else {
                asBoolean = null;
            }
            if (asBoolean != null) {
                return asBoolean.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("smart_alarms");
    }

    @Override
    public boolean isSet() {
        Boolean asBoolean;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("wt_churn_high");
            if (firebaseRemoteConfigValue != null) {
                asBoolean = firebaseRemoteConfigValue.asBoolean();
            } else {
                asBoolean = null;
            }
            if (asBoolean != null) {
                return asBoolean.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("wt_churn_high");
    }

    @Override
    public boolean isAllowed() {
        Boolean asBoolean;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("advanced_alarms");
            if (firebaseRemoteConfigValue != null) {
                asBoolean = firebaseRemoteConfigValue.asBoolean();
            } else {
                asBoolean = null;
            }
            if (asBoolean != null) {
                return asBoolean.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("advanced_alarms");
    }

    @Override
    public int getCount() {
        Integer num;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("notification_interval");
            if (firebaseRemoteConfigValue != null) {
                // The long is narrowed to int, so values past Integer.MAX_VALUE wrap. Example:
                // 2147483648 becomes -2147483648.
                num = (int) firebaseRemoteConfigValue.asLong();
            } else {
                num = null;
            }
            if (num != null) {
                return num.intValue();
            }
        }
        // The fallback is narrowed to int in the same way.
        return (int) getRemoteConfig().getLong("notification_interval");
    }

    @Override
    public long getTimestamp() {
        Long l;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get("wt_subscription_closing_delay");
            if (firebaseRemoteConfigValue != null) {
                l = Long.valueOf(firebaseRemoteConfigValue.asLong());
            } else {
                l = null;
            }
            if (l != null) {
                return l.longValue();
            }
        }
        return getRemoteConfig().getLong("wt_subscription_closing_delay");
    }

    @Override
    public String getValue(String offerKey) {
        String string;
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        if (map != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = map.get(offerKey);
            if (firebaseRemoteConfigValue == null) {
                string = null;
            } else {
                string = firebaseRemoteConfigValue.asString();
            }
            if (string == null) {
                string = getRemoteConfig().getString(offerKey);
            }
        } else {
            string = getRemoteConfig().getString(offerKey);
        }
        return string;
    }

    @Override
    public int getId() {
        Map<String, ? extends FirebaseRemoteConfigValue> map = this.cachedValues;
        return map == null ? 0 : map.hashCode();
    }
}
