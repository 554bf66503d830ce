package unnamed;

/**
 * The component whose tracker logs the main screen's offers; AppComponent is it.
 */
public interface OfferAnalytics extends Component {
    /**
     * The tracker that the main screen's offer events are logged through.
     */
    AnalyticsLogger getTracker();
}
