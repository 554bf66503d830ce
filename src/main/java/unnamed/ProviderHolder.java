/*
 * A Component whose only declared member returns an AnalyticsLogger.
 */
package unnamed;

public interface ProviderHolder extends Component {

    AnalyticsLogger getProvider();

}
