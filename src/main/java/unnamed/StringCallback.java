/*
 * Single-method callback that takes one String, so a lambda can implement it.
 */
package unnamed;

public interface StringCallback {
    void onResult(String value);
}
