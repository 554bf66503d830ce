/*
 * Sets up process-wide state once, when the app starts: the drink database, the config, the
 * reminder notification channel, and the mascot and settings stores. The stores are kept in static
 * fields behind static getters, so they stay null until onCreate has run. It also supplies one
 * single-thread background executor and one shared Handler. Any context, including the
 * application's own base context, can be wrapped so its resources use the language stored in
 * AppConfig.
 */
package com.velbetra.drinkwater._logic;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.velbetra.drinkwater.R;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppConfig;
import unnamed.DrinkDatabase;
import unnamed.MascotStore;
import unnamed.ReminderSettings;
import unnamed.SettingsStore;

public class WaterTimeApplication extends Application {

    private static Context appContext;
    private static MascotStore mascotStore;
    private static SettingsStore settingsStore;
    /**
     * The no-argument Handler uses the looper of whichever thread first initializes this class.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * With a single thread, submitted tasks run one at a time in submission order.
     */
    private static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        DrinkDatabase.init(getApplicationContext());
        new AppConfig(appContext);

        createReminderChannel(appContext);
        // The process is killed if getResources returns null, before the stores are created.
        killIfResourcesMissing();

        mascotStore = new MascotStore(appContext);
        settingsStore = new SettingsStore(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MascotStore getMascotStore() {
        return mascotStore;
    }
    public static SettingsStore getSettingsStore() { return settingsStore; }
    public static Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }

    private void createReminderChannel(Context context) {
        // Notification channels exist only from API 26, so earlier releases skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is built only when its id is missing, so sound and vibration come from
        // ReminderSettings just the first time. An existing channel keeps its first settings.
        if (notificationManager.getNotificationChannel("reminder_notification_channel_id2") == null) {
            ReminderSettings preferences = new ReminderSettings(context);
            String soundPath = preferences.getSoundUri();
            boolean vibrate = preferences.isVibrationEnabled();
            NotificationChannel notificationChannel = new NotificationChannel("reminder_notification_channel_id2",
                    context.getString(R.string.reminder_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(vibrate);
            notificationChannel.setDescription(context.getString(R.string.reminder_channel_description));
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setUsage(AudioAttributes.USAGE_NOTIFICATION);
            builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            AudioAttributes audioAttributes = builder.build();
            notificationChannel.setSound(Uri.parse(soundPath), audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static Context getLocalizedContext(Context context) {
        AppConfig resources = new AppConfig(context);
        String localLanguageId = resources.getLanguage();
        return applyLocale(context, localLanguageId);
    }

    private static Context applyLocale(Context context, String language) {
        // Below Lollipop the context is returned unchanged, with no language applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context;
        }
        Locale locale = new Locale(language);
        // This also changes the JVM default locale, which affects formatting across the whole
        // process.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is changed, so the original resources' configuration stays as it was.
        Configuration conf = new Configuration(resources.getConfiguration());
        conf.setLocale(locale);
        return context.createConfigurationContext(conf);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped at attach time, before onCreate, so the application's
        // resources resolve in the stored language.
        super.attachBaseContext(getLocalizedContext(context));
    }

    private void killIfResourcesMissing() {
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
