/*
 * Holds two distinct Bracketed marker objects, labelled NO_DECISION and RETRY_ATOMIC.
 */
package unnamed;

public final class SelectSentinels {
    public static final Object noDecision = new Bracketed("NO_DECISION");

    public static final Object retryAtomic = new Bracketed("RETRY_ATOMIC");
}
