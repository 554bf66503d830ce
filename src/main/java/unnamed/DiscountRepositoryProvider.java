package unnamed;

public final class DiscountRepositoryProvider extends Lambda<DiscountRepository> implements Function0<DiscountRepository> {
  public static final DiscountRepositoryProvider INSTANCE = new DiscountRepositoryProvider();

  public DiscountRepositoryProvider() {
    super(0);
  }

  /**
   * Resolves AppComponent from the service locator on every call; AppGraph caches the result
   * through its Lazy.
   */
  @Override
  public final DiscountRepository invoke() {
    AppComponent component =
        (AppComponent) ServiceLocator.INSTANCE.resolve(ClassReference.of(AppComponent.class));
    return component.getDiscountRepository();
  }
}
