package unnamed;

/**
 * The screens a ScreenNavigator opens through ScreenActivity.
 */
public enum ScreenDestination {
    QuestionnaireAfterBuy,
    PreferenceSync,
    SubscriptionAbout
}
