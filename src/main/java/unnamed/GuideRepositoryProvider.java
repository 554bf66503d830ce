package unnamed;

/**
 * The service-locator component that holds the user guide's GuideRepository (the receiver of
 * the guide notification's buttons).
 */
public interface GuideRepositoryProvider extends Component {
    /**
     * This holds the repository that both the guide notification's buttons and the guide screens
     * go through.
     */
    GuideRepository getStore();
}
