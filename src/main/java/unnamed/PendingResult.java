/*
 * Base for a handle to a result of type R that becomes available later. Subclasses supply a
 * blocking await, with or without a timeout, along with cancellation and result callbacks.
 * addStatusListener and then only throw UnsupportedOperationException unless a subclass overrides
 * them.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result2> {
  public interface StatusListener {
    void onComplete(Status status);
  }

  /**
   * The default throws UnsupportedOperationException, so only subclasses that override this accept
   * status listeners.
   */
  public void addStatusListener(StatusListener listener) {
    throw new UnsupportedOperationException();
  }

  @ResultIgnorabilityUnspecified
  public abstract R await();

  @ResultIgnorabilityUnspecified
  public abstract R await(long timeout, TimeUnit unit);

  public abstract void cancel();

  public abstract boolean isCanceled();

  public abstract void setResultCallback(ResultListener<? super R> resultListener);

  public abstract void setResultCallback(
      ResultListener<? super R> resultListener, long timeout, TimeUnit unit);

  /**
   * The default throws UnsupportedOperationException, so chaining a transform works only on
   * subclasses that override it.
   */
  public <S extends Result2> PendingResultBase<S> then(
      ResultTransform<? super R, ? extends S> resultTransform) {
    throw new UnsupportedOperationException();
  }
}
