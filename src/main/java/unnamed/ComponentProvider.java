/*
 * Extends BaseComponentProvider with a getter that returns a GoogleSignInController.
 */
package unnamed;

public interface ComponentProvider extends BaseComponentProvider {
    GoogleSignInController getComponent();
}
