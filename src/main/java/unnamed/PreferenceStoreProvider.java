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
   * Resolves AppComponent from the service locator on every call; AppGraph caches the result
   * through its Lazy.
   */
  @Override
  public final PreferenceStore invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(Reflection.getOrCreateKotlinClass(AppComponent.class));
    return component.getPreferenceStore();
  }
}
