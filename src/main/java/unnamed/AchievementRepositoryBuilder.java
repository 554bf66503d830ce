/*
 * Each build call creates one AchievementRules and wraps it in an anonymous repository. Its
 * getRules returns that same instance every time, so every user of one repository shares its
 * rules; the build arguments play no part in the result.
 */
package unnamed;

/**
 * Builds the AchievementRepository component; AppComponents registers it lazily.
 */
public final class AchievementRepositoryBuilder {
    public static AchievementRepositoryBuilder builder() {
        return new AchievementRepositoryBuilder();
    }

    public AchievementRepository build(ProviderHolder holder, DataComponent data, DrinkSource source,
                                       AppComponent app, DataComponent dependencies,
                                       ComponentConstants.AchievementConstants constants) {
        final AchievementRules rules = new AchievementRules();
        return new AchievementRepository() {
            @Override
            public AchievementRules getRules() {
                return rules;
            }
        };
    }
}
