/*
 * Creator builds this factory from a data component and premium flags.
 */
package unnamed;

public interface DrinkEntryFactory extends ProviderHolder {
  public static interface Creator {
    DrinkEntryFactory create(DataComponent dataComponent, PremiumFeatureFlags premiumFeatureFlags);
  }
}
