/*
 * Service client that can dispatch to a sign-in result listener and can be reset.
 */
package unnamed;

public interface StateListener extends ServiceApi.Client {

    void dispatch(SignInResultListener listener);

    void reset();
}
