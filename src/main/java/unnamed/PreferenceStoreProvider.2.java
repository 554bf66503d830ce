package unnamed;

/**
 * Gets the preference store through the DataComponent from the ServiceLocator. The lazy delegate
 * calls it once.
 */
public final class PreferenceStoreProvider extends Lambda<PreferenceStore> implements Function0<PreferenceStore> {
    public static final PreferenceStoreProvider INSTANCE = new PreferenceStoreProvider();

    public PreferenceStoreProvider() {
        super(0);
    }

    @Override
    public final PreferenceStore invoke() {
        return ((DataComponent) ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(DataComponent.class))).getPreferenceStore();
    }
}
