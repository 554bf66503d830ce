package unnamed;

/**
 * An interface that defines a callback for receiving an exception.
 */
public interface ExceptionCallback {

    void onError(Exception e);

}
