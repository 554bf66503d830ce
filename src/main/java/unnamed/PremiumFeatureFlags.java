package unnamed;

/**
 * The build's settings as the consent request reads them (is this a test environment); AppConfig
 * serves it.
 */
public interface PremiumFeatureFlags extends Component {
    /**
     * The consent request reads isTestEnvironment from this config.
     */
    ProjectConfig getFlags();
}
