/*
 * Turns app actions into Firebase Analytics events and user properties. Every method reaches
 * Firebase through getAnalytics(), which builds the FirebaseAnalytics instance on its first call,
 * using the stored context, with collection on only when the project config does not disable
 * analytics. Most methods send a select_content event whose bundle holds an item_id and a
 * content_type, either directly or through logContent. Others log a bare named event with no
 * parameters, or set a user property that keeps its value until resetUserProperties writes a
 * default over it. Item ids are usually lowercased before they are sent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsLogger {
    /**
     * Passed to FirebaseAnalytics.getInstance when the lazy instance is first built.
     */
    public final Context context;

    /**
     * Read only once, when the lazy instance is built, so a later change to the disabled flag does
     * not change the collection setting.
     */
    public final ProjectConfig projectConfig;

    // Creates the Firebase instance on first use; collection is off when the project config disables analytics.
    final class AnalyticsInitializer extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
        AnalyticsInitializer() {
            // Arity zero, matching Function0.
            super(0);
        }

        @Override
        public final FirebaseAnalytics invoke() {
            final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AnalyticsLogger.this.context);
            firebaseAnalytics.setAnalyticsCollectionEnabled(!AnalyticsLogger.this.projectConfig.isAnalyticsDisabled());
            return firebaseAnalytics;
        }
    }

    /**
     * LazyKt.lazy defaults to synchronized mode, so concurrent first calls still run the
     * initializer once and share one instance.
     */
    public final Lazy<FirebaseAnalytics> analytics;

    /**
     * Every logging method comes through here, so the first log call pays for creating the
     * Firebase instance, not the constructor.
     */
    public final FirebaseAnalytics getAnalytics() {
        return this.analytics.getValue();
    }

    public AnalyticsLogger(Context context, ProjectConfig projectConfig) {

        this.context = context;
        this.projectConfig = projectConfig;
        // Only the initializer object is created here; no Firebase call happens until getAnalytics
        // runs.
        this.analytics = LazyKt.lazy(new AnalyticsInitializer());
    }

    public final void logOpenAppEvent(String eventName) {
        logContent(eventName, "open_app_event");
    }

    public final void logWidget(String widget) {
        logContent(widget, "widgets");
    }

    /**
     * Custom drinks are reported with the id "constructed". Any other drink is cast to
     * Drink.PresetDrink, so a non-custom drink of another class would throw. Its type's enum name
     * is lowercased, so a type named ABC becomes "abc". drink_water is logged on every call, after
     * the optional select_content event.
     */
    public final void logDrinkWater(Drink drink, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", source);
        boolean constructed = drink.isCustom();
        if (constructed) {
            bundle.putString("item_id", "constructed");
        } else {
            String name = ((Drink.PresetDrink) drink).getType().name();
            bundle.putString("item_id", name.toLowerCase(Locale.getDefault()));
        }
        if (source != "drink_main") {
            getAnalytics().logEvent("select_content", bundle);
        }
        getAnalytics().logEvent("drink_water", null);
    }

    public final void logMascot(String mascotName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", mascotName.toLowerCase(Locale.getDefault()));
        bundle.putString("content_type", "mascot");
        getAnalytics().logEvent("select_content", bundle);
    }

    /**
     * Sends three events in order: a bare offer_succeeded, then select_content for the screen,
     * then select_content whose id joins the type and functional names, so "Yearly" and "Premium"
     * give "sub_yearly_premium".
     */
    public final void logOfferSucceeded(String screenName, String typeName, String functionalName) {
        getAnalytics().logEvent("offer_succeeded", null);
        Bundle bundle = new Bundle();
        // Lowercased with Locale.ROOT, so this id does not change with the device language, unlike
        // the ids below, which use the default locale.
        bundle.putString("item_id", screenName.toLowerCase(Locale.ROOT));
        bundle.putString("content_type", "succeeded_offer_screen");
        getAnalytics().logEvent("select_content", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("item_id", "sub_" + typeName.toLowerCase(Locale.getDefault()) + "_" + functionalName.toLowerCase(Locale.getDefault()));
        bundle2.putString("content_type", "succeeded_offer");
        getAnalytics().logEvent("select_content", bundle2);
    }

    /**
     * Follows the same pattern as logOfferSucceeded, but opens with view_promotion, which carries
     * the screen under item_category, and uses the present_ content types.
     */
    public final void logOfferPresented(String screenName, String typeName, String functionalName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", screenName.toLowerCase(Locale.getDefault()));
        getAnalytics().logEvent("view_promotion", bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putString("item_id", screenName.toLowerCase(Locale.getDefault()));
        bundle2.putString("content_type", "present_offer_screen");
        getAnalytics().logEvent("select_content", bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putString("item_id", "sub_" + typeName.toLowerCase(Locale.getDefault()) + "_" + functionalName.toLowerCase(Locale.getDefault()));
        bundle3.putString("content_type", "present_offer");
        getAnalytics().logEvent("select_content", bundle3);
    }

    public final void logQuestionnaireAfterBuy(String functionalName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", functionalName.toLowerCase(Locale.getDefault()));
        bundle.putString("content_type", "questionnaire_after_buy");
        getAnalytics().logEvent("select_content", bundle);
    }

    public final void logQuestionnaireOnboarding(String answer) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", answer.toLowerCase(Locale.getDefault()));
        bundle.putString("content_type", "questionnaire_onbording");
        getAnalytics().logEvent("select_content", bundle);
    }

    public final void logTutorialComplete() {
        getAnalytics().logEvent("tutorial_complete", null);
    }

    public final void logDrinkCreated(Drink.DrinkRecipe drink) {
        Bundle bundle = new Bundle();
        String name = drink.getType().name();
        bundle.putString("item_id", name.toLowerCase(Locale.getDefault()));
        bundle.putString("content_type", "drink_created");
        getAnalytics().logEvent("select_content", bundle);
    }

    public final void logLongClickCapacity() {
        getAnalytics().logEvent("long_click_to_change_capacity", null);
    }

    /**
     * The enum name is sent unchanged, not lowercased, under achievement_id rather than item_id.
     */
    public final void logAchievementUnlocked(Achievement achievementInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("achievement_id", achievementInfo.getType().name());
        getAnalytics().logEvent("unlock_achievement", bundle);
    }

    /**
     * On the show branch, show_fullscreen_ads is logged first and the number is appended to the
     * id, so action "show" with number 3 gives "show_3". On the other branch, number is ignored
     * and the id is the action alone.
     */
    public final void logAdAction(String action, String kind, int number) {
        Bundle bundle = new Bundle();
        if (action == "show") {
            getAnalytics().logEvent("show_fullscreen_ads", null);
            bundle.putString("item_id", action + '_' + number);
        } else {
            bundle.putString("item_id", action);
        }
        bundle.putString("content_type", kind);
        getAnalytics().logEvent("select_content", bundle);
    }

    /**
     * true gives "caffeine_affect_strong" and false gives "caffeine_affect_weak", both under
     * settings.
     */
    public final void logCaffeineAffect(boolean isOut) {
        StringBuilder sb = new StringBuilder();
        sb.append("caffeine_affect_");
        sb.append(isOut ? "strong" : "weak");
        logContent(sb.toString(), "settings");
    }

    /**
     * StringBuilder.append(boolean) writes "true" or "false", so the id is "water_calculator_true"
     * or "water_calculator_false".
     */
    public final void logWaterCalculator(boolean isOn) {
        StringBuilder sb = new StringBuilder();
        sb.append("water_calculator_");
        sb.append(isOn);
        logContent(sb.toString(), "settings");
    }

    public final void logDailyPeriodSame(boolean isOn) {
        StringBuilder sb = new StringBuilder();
        sb.append("daily_period_same_");
        sb.append(isOn);
        logContent(sb.toString(), "notifications");
    }

    public final void logRemindLessOften(boolean isOn) {
        StringBuilder sb = new StringBuilder();
        sb.append("remind_less_often_");
        sb.append(isOn);
        logContent(sb.toString(), "notifications");
    }

    /**
     * hours 2 gives "frequency_2" under notifications.
     */
    public final void logFrequency(long hours) {
        StringBuilder sb = new StringBuilder();
        sb.append("frequency_");
        sb.append(hours);
        logContent(sb.toString(), "notifications");
    }

    public final void logDefaultLanguageSet() {
        getAnalytics().logEvent("default_language_is_set", null);
    }

    /**
     * The property stays "true" until resetUserProperties writes "false".
     */
    public final void logLostNotification() {
        getAnalytics().setUserProperty("has_lost_notification", "true");
        getAnalytics().logEvent("has_lost_notification", null);
    }

    public final void logNotificationProblem(String className) {
        Bundle bundle = new Bundle();
        bundle.putString("class_name", className);
        getAnalytics().logEvent("has_some_notification_problems", bundle);
    }

    /**
     * Writes a fixed default to each of six properties. These include has_achieved_daily_goal,
     * which logNewDay sets to "true", and has_lost_notification, which logLostNotification sets to
     * "true".
     */
    public final void resetUserProperties() {
        getAnalytics().setUserProperty("has_lost_notification", "false");
        getAnalytics().setUserProperty("has_ads_clicked", "false");
        getAnalytics().setUserProperty("has_achieved_daily_goal", "false");
        getAnalytics().setUserProperty("notification_type", "not_selected");
        getAnalytics().setUserProperty("install_source", "none");
        getAnalytics().setUserProperty("achievement_unlocked", "none");
    }

    public final void doNothing(int value) {
    }

    public final void logGoogleFitSync() {
        getAnalytics().logEvent("google_fit_sync_enabled", null);
    }

    public final void setLanguageProperty(String language) {
        getAnalytics().setUserProperty("language", language);
    }

    public final void logNotificationDelayed() {
        getAnalytics().logEvent("delay_notification", null);
    }

    public final void logMascotRewardedVideo(String mascotName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", mascotName.toLowerCase(Locale.getDefault()));
        bundle.putString("content_type", "mascot_for_rewarded_video");
        getAnalytics().logEvent("select_content", bundle);
    }

    /**
     * A reached goal sets has_achieved_daily_goal and logs is_goal_reached. Otherwise the id
     * records progress in tens: 46 percent gives 4.6, which Math.round makes 5, so the id is
     * "level_reached_50", while 44 percent gives "level_reached_40".
     */
    public final void logNewDay(WaterLevel waterLevel) {
        String reachedTarget;
        if (waterLevel.isGoalReached()) {
            getAnalytics().setUserProperty("has_achieved_daily_goal", "true");
            getAnalytics().logEvent("is_goal_reached", null);
            reachedTarget = "goal_was_reached";
        } else {
            // Progress rounded to the nearest ten percent
            reachedTarget = "level_reached_" + (Math.round(waterLevel.getPercentOfGoal(waterLevel.getDailyGoal()) / 10.0f) * 10);
        }
        // Both paths log is_new_day_coming, then the select_content event with the id chosen
        // above.
        getAnalytics().logEvent("is_new_day_coming", null);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", reachedTarget);
        bundle.putString("content_type", "new_day_is_coming");
        getAnalytics().logEvent("select_content", bundle);
    }

    /**
     * user_rated_app is logged for every score. The score itself goes out only when it is
     * positive, so zero or a negative score sends just the bare event.
     */
    public final void logUserRating(int score) {
        getAnalytics().logEvent("user_rated_app", null);
        if (score > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(score));
            bundle.putString("content_type", "user_rating");
            getAnalytics().logEvent("select_content", bundle);
        }
    }

    public final void logPriceLevel(String priceLevel) {
    }

    /**
     * Shared by logOpenAppEvent, logWidget, the settings and notification loggers, and
     * trackOpened. Both values are sent exactly as given, with no lowercasing here.
     */
    public final void logContent(String itemId, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("content_type", contentType);
        getAnalytics().logEvent("select_content", bundle);
    }

    public final void logDeviceSettingsOpened() {
        getAnalytics().logEvent("user_open_device_settings", null);
    }

    public final void logOnboardingShown() {
        getAnalytics().logEvent("show_onbording", null);
    }

    /**
     * The boolean is sent as the string "true" or "false".
     */
    public final void logAutoCalculated(boolean autoCalculated) {
        Bundle bundle = new Bundle();
        bundle.putString("auto_calculated", String.valueOf(autoCalculated));
        getAnalytics().logEvent("norm_accepted", bundle);
    }

    /**
     * Run each time the tab screen comes back: the language user property follows the app's
     * current language.
     */
    public final void update() {
        // getLanguage() returns a lowercase language code such as "en", so the property holds a
        // code, not a display name.
        setLanguageProperty(Locale.getDefault().getLanguage());
    }

    /** A bare event, named by what happened ("special_offer", "lost_notification"). */
    public final void track(String event) {
        getAnalytics().logEvent(event, null);
    }

    /** A screen shown, as Firebase's standard screen_view event. */
    public final void trackScreen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        getAnalytics().logEvent("screen_view", bundle);
    }

    /** The main screen's offer button was tapped: the discount's kind, as a select_content item. */
    public final void trackOpened(Discount offer) {
        // The discount's event enum name is lowercased with Locale.ROOT, so a constant named ABC
        // is sent as "abc".
        logContent(offer.event.name().toLowerCase(Locale.ROOT), "opened_offer");
    }

    /**
     * An ad's event ("loaded", "show") as select_content, with the kind of ad as content_type and
     * the source that asked for it.
     */
    public final void logEvent(String action, String kind, String source) {
        // Unlike logAdAction, the id is always the action alone, and a third parameter, source, is
        // added to the same bundle.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", action);
        bundle.putString("content_type", kind);
        bundle.putString("source", source);
        getAnalytics().logEvent("select_content", bundle);
    }
}
