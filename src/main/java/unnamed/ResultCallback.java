/*
 * Task holding a ResultSink that receives at most one result. The first setValue clears the
 * reference, so any later call does nothing.
 */
package unnamed;

public class ResultCallback<T>
    extends AbstractTask
{
    public ResultSink<T> value;

    public ResultCallback(ResultSink<T> value) {
        this.value = value;
    }
    // delivers the result once, then releases the sink
    public final void setValue(T value) {
        ResultSink<T> callback = this.value;
        if (callback!= null) {
            callback.setResult(value);
            this.value = null;
        }
    }
}
