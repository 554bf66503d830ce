/*
 * Deprecated callback interface with one method that takes no arguments and returns nothing.
 */
package unnamed;

@Deprecated
public interface DeprecatedCallback {

    void onFinished();
}
