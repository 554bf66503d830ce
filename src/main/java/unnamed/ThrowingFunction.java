package unnamed;

import androidx.annotation.NonNull;

/**
 * Function from a non-null input to a result, generic over an exception type.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the argument of the function
     * @return the result of the function
     */
    TResult apply(@NonNull TInput t) throws TException;
}
