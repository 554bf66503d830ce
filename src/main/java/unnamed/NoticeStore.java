package unnamed;

/**
 * The one-time notices (mascot available, notification guides, bottle advice and survey): whether
 * each should still show, marking it shown, and showing it again after a reset.
 */
public interface NoticeStore {
    /**
     * Takes the id of the mascot whose notice was shown.
     */
    void markMascotAvailableShown(int id);

    void disableMascotAvailable();

    /**
     * Each notice has a shouldShow, mark and reset method; reset makes shouldShow return true
     * again.
     */
    boolean shouldShowGuideNotifications();

    void markGuideNotificationsShown();

    void resetGuideNotifications();

    boolean shouldShowGuideAndroidNotifications();

    void markGuideAndroidNotificationsShown();

    void resetGuideAndroidNotifications();

    boolean shouldShowBottleAdvice();

    void markBottleAdviceShown();

    void resetBottleAdvice();

    boolean shouldShowBottleSurvey();

    void markBottleSurveyShown();

    void resetBottleSurvey();
}
