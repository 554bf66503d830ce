/*
 * Stores one-time notice flags through the injected storage. The bottle-advice, bottle-survey and
 * both guide flags share one pattern: mark writes true, reset writes false, and the should query
 * returns the inverse with false as the default, so a notice shows until it is marked. Mascot
 * availability instead records the last-shown time and a set of ids that were shown.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MascotNoticeStore implements NoticeStore {
    public final Dependency localStorage;

    public MascotNoticeStore(Dependency localStorage) {
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.localStorage = localStorage;
    }

    @Override
    public void markMascotAvailableShown(int id) {
        // Stores the current time and adds the id as a string; because it is a set, marking id 7
        // twice leaves a single "7".
        localStorage.putLong("time_shown_mascot_available", System.currentTimeMillis());
        Set<String> shown = localStorage.getStringSet("was_shown_mascot_available", SetsKt.emptySet());
        // Works on a mutable copy of the stored set instead of changing the returned one, then
        // writes the copy back; a null result starts a fresh set.
        Set next = shown != null ? CollectionsKt.toMutableSet(shown) : null;
        if (next == null) next = new LinkedHashSet();
        next.add(String.valueOf(id));
        localStorage.putStringSet("was_shown_mascot_available", next);
    }

    @Override
    public void markGuideAndroidNotificationsShown() {
        localStorage.putBoolean("was_shown_guide_android_notifications", true);
    }

    @Override
    public boolean shouldShowGuideNotifications() {
        // Reads the plain guide flag, which is kept apart from the Android guide flag read further
        // down.
        return !localStorage.getBoolean("was_shown_guide_notifications", false);
    }

    @Override
    public void resetGuideAndroidNotifications() {
        localStorage.putBoolean("was_shown_guide_android_notifications", false);
    }

    @Override
    public void disableMascotAvailable() {
        // Writes a flag that nothing in this class reads.
        localStorage.putBoolean("not_show_mascot_available", true);
    }

    @Override
    public boolean shouldShowBottleAdvice() {
        return !localStorage.getBoolean("was_shown_bottle_advice", false);
    }

    @Override
    public void resetGuideNotifications() {
        localStorage.putBoolean("was_shown_guide_notifications", false);
    }

    @Override
    public void markGuideNotificationsShown() {
        localStorage.putBoolean("was_shown_guide_notifications", true);
    }

    @Override
    public boolean shouldShowGuideAndroidNotifications() {
        return !localStorage.getBoolean("was_shown_guide_android_notifications", false);
    }

    @Override
    public void resetBottleAdvice() {
        localStorage.putBoolean("was_shown_bottle_advice", false);
    }

    @Override
    public boolean shouldShowBottleSurvey() {
        return !localStorage.getBoolean("was_shown_bottle_survey", false);
    }

    @Override
    public void markBottleSurveyShown() {
        localStorage.putBoolean("was_shown_bottle_survey", true);
    }

    @Override
    public void markBottleAdviceShown() {
        localStorage.putBoolean("was_shown_bottle_advice", true);
    }

    @Override
    public void resetBottleSurvey() {
        localStorage.putBoolean("was_shown_bottle_survey", false);
    }
}
