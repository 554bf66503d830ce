/*
 * Factory contract that returns BaseViewModel subtypes, keyed by ClassReference or by Class.
 */
package unnamed;

public interface ViewModelProvider2 {
    <T extends BaseViewModel> T createViewModel(ClassReference<? extends T> clazz);

    <T extends BaseViewModel> T get(Class<? extends T> clazz);
}
