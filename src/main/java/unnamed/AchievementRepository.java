package unnamed;

/**
 * The achievements component, registered with the service locator.
 */
public interface AchievementRepository extends Component {
}
