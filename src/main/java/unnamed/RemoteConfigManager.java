/*
 * Wraps Firebase Remote Config for the app's feature flags and values. The constructor sets a
 * one-hour minimum fetch interval, starts a fetch and sets in-app defaults. After a successful
 * fetch, the values are activated, copied into cachedValues, and the price level is logged to
 * analytics. Each getter reads cachedValues first and falls back to the Remote Config instance
 * when the cache is null or lacks the key.
 */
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

public final class RemoteConfigManager implements Service {
    public final ProviderHolder analytics;
    /**
     * Stays null until a fetch has succeeded and been activated; until then every getter reads
     * straight from the Remote Config instance.
     */
    public Map<String, ? extends FirebaseRemoteConfigValue> cachedValues;
    public String priceLevel;
    public final Lazy remoteConfig$delegate;

    public RemoteConfigManager(ProviderHolder analyticsProvider) {
        this.analytics = analyticsProvider;
        this.remoteConfig$delegate = LazyKt.lazy(RemoteConfigInstance.INSTANCE);
        // 3600 seconds, so fetches within an hour of the previous one can be served from
        // Firebase's cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        getRemoteConfig().setConfigSettingsAsync(configSettings);
        getRemoteConfig().fetch().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                RemoteConfigManager.onFetchComplete(RemoteConfigManager.this, task);
            }
        });
        // Defaults are set after the fetch is started; values read before either finishes come
        // from whatever the instance already holds.
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static final void onFetchComplete(final RemoteConfigManager manager, Task task) {
        // A failed fetch changes nothing here, so the cache keeps its previous contents, or null.
        if (task.isSuccessful()) {
            manager.getRemoteConfig().activate().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task activateTask) {
                    Map<String, FirebaseRemoteConfigValue> values = manager.getRemoteConfig().getAll();
                    // priceLevel is reset and logged only when the key is present, so a fetch
                    // without it keeps the old level.
                    if (values.get("wt_price_level") != null) {
                        manager.priceLevel = null;
                        FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("wt_price_level");
                        String level = firebaseRemoteConfigValue == null ? null : firebaseRemoteConfigValue.asString();
                        if (level != null) {
                            manager.priceLevel = level;
                            manager.analytics.getProvider().logPriceLevel(level);
                        }
                    }
                    // The whole map replaces the cache in one assignment, so getters see either
                    // the old snapshot or the new one.
                    manager.cachedValues = values;
                }
            });
        }
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) this.remoteConfig$delegate.getValue();
    }

    @Override
    public boolean isEnabled() {
        Boolean cachedFlag;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("has_lost_notification");
            if (firebaseRemoteConfigValue != null) {
                cachedFlag = firebaseRemoteConfigValue.asBoolean();
            } else {
                cachedFlag = null;
            }
            if (cachedFlag != null) {
                return cachedFlag.booleanValue();
            }
        }
        // Same pattern as the other getters: first the cached snapshot, then the live instance.
        return getRemoteConfig().getBoolean("has_lost_notification");
    }

    @Override
    public boolean isVisible() {
        Boolean cachedFlag;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("smart_alarms");
            if (firebaseRemoteConfigValue != null) {
                cachedFlag = firebaseRemoteConfigValue.asBoolean();
            } else {
                cachedFlag = null;
            }
            if (cachedFlag != null) {
                return cachedFlag.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("smart_alarms");
    }

    @Override
    public boolean isSet() {
        Boolean cachedFlag;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("wt_churn_high");
            if (firebaseRemoteConfigValue != null) {
                cachedFlag = firebaseRemoteConfigValue.asBoolean();
            } else {
                cachedFlag = null;
            }
            if (cachedFlag != null) {
                return cachedFlag.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("wt_churn_high");
    }

    @Override
    public boolean isAllowed() {
        Boolean cachedFlag;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("advanced_alarms");
            if (firebaseRemoteConfigValue != null) {
                cachedFlag = firebaseRemoteConfigValue.asBoolean();
            } else {
                cachedFlag = null;
            }
            if (cachedFlag != null) {
                return cachedFlag.booleanValue();
            }
        }
        return getRemoteConfig().getBoolean("advanced_alarms");
    }

    @Override
    public int getCount() {
        Integer cachedCount;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("notification_interval");
            if (firebaseRemoteConfigValue != null) {
                // The long is cast to int, so values outside the int range lose their high bits.
                cachedCount = (int) firebaseRemoteConfigValue.asLong();
            } else {
                cachedCount = null;
            }
            if (cachedCount != null) {
                return cachedCount.intValue();
            }
        }
        return (int) getRemoteConfig().getLong("notification_interval");
    }

    @Override
    public long getTimestamp() {
        Long cachedTimestamp;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get("wt_subscription_closing_delay");
            if (firebaseRemoteConfigValue != null) {
                cachedTimestamp = Long.valueOf(firebaseRemoteConfigValue.asLong());
            } else {
                cachedTimestamp = null;
            }
            if (cachedTimestamp != null) {
                return cachedTimestamp.longValue();
            }
        }
        return getRemoteConfig().getLong("wt_subscription_closing_delay");
    }

    @Override
    public String getValue(String offerKey) {
        String value;
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        if (values != null) {
            FirebaseRemoteConfigValue firebaseRemoteConfigValue = values.get(offerKey);
            if (firebaseRemoteConfigValue == null) {
                value = null;
            } else {
                value = firebaseRemoteConfigValue.asString();
            }
            // A cached entry without a string value also falls back to the live instance.
            if (value == null) {
                value = getRemoteConfig().getString(offerKey);
            }
        } else {
            value = getRemoteConfig().getString(offerKey);
        }
        return value;
    }

    @Override
    public int getId() {
        Map<String, ? extends FirebaseRemoteConfigValue> values = this.cachedValues;
        // Returns 0 before the first activation, and otherwise the map's hash, which changes when
        // the cached entries change, though two different maps can hash alike.
        return values == null ? 0 : values.hashCode();
    }
}
