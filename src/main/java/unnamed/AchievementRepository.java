package unnamed;

/**
 * The achievements component, registered with the service locator: the rules that pick the
 * paywall a locked feature or a reached level leads to.
 */
public interface AchievementRepository extends Component {
    /**
     * The rules that choose a paywall's subscription screen.
     */
    AchievementRules getRules();
}
