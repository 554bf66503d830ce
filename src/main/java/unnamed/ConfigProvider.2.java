package unnamed;

/**
 * Lazily resolves the Service from the DrinkSource registered in the service locator, on each
 * invocation.
 */
public final class ConfigProvider extends Lambda<Service> implements Function0<Service> {

    public static final ConfigProvider INSTANCE = new ConfigProvider();

    
    public ConfigProvider() {
        super(0);
    }

    @Override
    public final Service invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        KClass<DrinkSource> kClassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(DrinkSource.class);
        return ((DrinkSource) serviceLocator.get(kClassOrCreateKotlinClass)).getSource();
    }

}
