package unnamed;

/**
 * The bottle survey's component: hands out the survey's state, kept in the "application" file.
 */
public final class SurveyModule implements Component {
    /**
     * Made once with the module and shared by every caller of surveyViewModel.
     */
    private final SurveyViewModel surveyViewModel = new SurveyViewModel(AppGraph.applicationStore);

    public SurveyViewModel surveyViewModel() {
        return surveyViewModel;
    }

    /** Notes that the bottle survey card was shown. */
    public static final class SurveyViewModel {
        public final Dependency storage;

        public SurveyViewModel(Dependency storage) {
            this.storage = storage;
        }

        public void startBottleSurvey() {
            // Only ever set to true; this class never clears it.
            storage.putBoolean("was_shown_bottle_survey", true);
        }
    }
}
