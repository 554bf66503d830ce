package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferenceStoreProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
  public static final PreferenceStoreProvider INSTANCE = new PreferenceStoreProvider();

  public PreferenceStoreProvider() {
    super(0);
  }

  /**
   * Gets the preference store through the DataComponent from the ServiceLocator; AppGraph caches
   * the result through its Lazy.
   */
  @Override
  public final PreferenceStore invoke() {
    return ((DataComponent) ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(DataComponent.class))).getPreferenceStore();
  }
}
