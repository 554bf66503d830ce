package unnamed;

/**
 * The build's settings as the ads set-up reads them (is this a test device); AppConfig serves it.
 */
public interface AdsConfigProvider extends Component {
    /**
     * The config that says whether this build runs on a test device.
     */
    ProjectConfig getConfig();
}
