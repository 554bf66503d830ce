/*
 * Sets up process-wide state that the activities reach through static getters: a main-thread
 * handler, two single-thread executors, the application context, the app state and two data
 * stores. Locale wrapping is shared too. wrapWithLocale builds a context whose configuration uses
 * the language from LocaleUtils, and it also sets the JVM default locale. onCreate runs in a fixed
 * order: context, component setup, reminder channel, app state, then the stores built from
 * service-locator components.
 */
package com.velbetra.drinkwater._logic;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.velbetra.drinkwater.R;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppComponents;
import unnamed.AppGraph;
import unnamed.AppState;
import unnamed.Bootstrap;
import unnamed.DataComponent;
import unnamed.DataStore;
import unnamed.Initializer;
import unnamed.LocaleUtils;
import unnamed.ReminderSounds;
import unnamed.ServiceLocator;
import unnamed.StoreProvider;

public class App extends Application {

    public static final Handler mainHandler = new Handler();
    /**
     * Has a single thread, so tasks run one at a time in submission order. MainTabActivity relies
     * on this to run initialize before its resume work.
     */
    public static final Executor ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * A separate single thread, used for the garbage-collection requests after tab changes.
     */
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * These static references stay null until onCreate assigns them.
     */
    public static Context appContext;

    public static AppState appState;

    public static DataStore mainStore;
    public static DataStore secondaryStore;

    public static Context wrapWithLocale(Context base) {
        return createLocalizedContext(base, LocaleUtils.getLanguage(base));
    }

    /**
     * Locale.setDefault has a side effect: it changes the process default, which SimpleDateFormat
     * and other default-locale formatting then use.
     */
    public static Context createLocalizedContext(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so that only the locale changes; the original Resources
        // object is left as it is.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(wrapWithLocale(base));
        Bootstrap.attachTo(this);
    }

    public final void ensureReminderChannel(Context ctx) {
        // Notification channels exist only from Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns early once the channel exists, so the sound and vibration preferences matter
        // only when it is first created. Android keeps those channel settings fixed after
        // creation.
        if (nm.getNotificationChannel("reminder_notification_channel_id2") != null) return;
        AppGraph graph = AppGraph.INSTANCE;
        // ReminderSounds.defaultSoundUri() is passed as the default for the stored sound
        // preference.
        String uri = graph.getPreferences().getSoundUri(ReminderSounds.defaultSoundUri());
        boolean vibration = graph.getPreferences().isVibrationEnabled();
        NotificationChannel ch = new NotificationChannel(
                "reminder_notification_channel_id2",
                ctx.getString(R.string.reminder_channel_name),
                NotificationManager.IMPORTANCE_HIGH
        );
        ch.enableVibration(vibration);
        ch.setDescription(ctx.getString(R.string.reminder_channel_description));
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .build();
        ch.setSound(Uri.parse(uri), attrs);
        nm.createNotificationChannel(ch);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // Runs before ensureReminderChannel, which reads preferences through AppGraph.
        AppComponents.instance.initialize(this);

        ensureReminderChannel(appContext);

        appState = new AppState();

        ServiceLocator locator = ServiceLocator.INSTANCE;
        DataComponent dataComponent = locator.get(DataComponent.class);
        StoreProvider storeProvider = locator.get(StoreProvider.class);

        secondaryStore = storeProvider.createSecondaryStore();
        mainStore = DataStore.create(
                appContext,
                dataComponent.getStoreConfig(),
                dataComponent.getStoreOptions()
        );

        Initializer.init();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Executor getIoExecutor() {
        return ioExecutor;
    }

    public static AppState getAppState() {
        return appState;
    }

    public static Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static DataStore getMainStore() {
        return mainStore;
    }

    public static DataStore getSecondaryStore() {
        return secondaryStore;
    }
}
