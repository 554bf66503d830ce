/*
 * Callback interface with one method that receives a Guide and one that signals completion.
 */
package unnamed;

public interface ResultCallback2 extends BaseCallback {
    void onResult(Guide guide);

    void onComplete();
}
