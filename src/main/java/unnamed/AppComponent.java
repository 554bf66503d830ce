package unnamed;

/**
 * Component reached through ServiceLocator for timers, achievements and ad state.
 */
public interface AppComponent extends Component {
    AppTimer getTimer();

    Achievements getAchievements();

    AdState getAdState();
}
