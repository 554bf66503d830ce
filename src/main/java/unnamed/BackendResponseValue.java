/*
 * Immutable value that pairs a non-null BackendResult.Status with a wait, in milliseconds, before
 * the next request. A null status is rejected with NullPointerException, and equals, hashCode and
 * toString are all built from both fields.
 */
package unnamed;

public final class BackendResponseValue extends BackendResult {

    public final BackendResult.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponseValue(BackendResult.Status status, long nextRequestWaitMillis) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public BackendResult.Status getStatus() {
        return this.status;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality holds against any BackendResult, compared through its getters, not only against
        // instances of this class.
        if (!(obj instanceof BackendResult)) {
            return false;
        }
        final BackendResult other = (BackendResult)obj;
        return this.status.equals(other.getStatus()) && this.nextRequestWaitMillis == other.getNextRequestWaitMillis();
    }

    @Override
    public final int hashCode() {
        // Both fields fold into one long, and the cast keeps its low 32 bits. The x ^ x >>> 32
        // step mixes in the high half: a wait of 2^32 + 5 gives (2^32 + 5) ^ 1, whose low bits are
        // 4.
        final int n = this.status.hashCode();
        final long nextRequestWaitMillis = this.nextRequestWaitMillis;
        return (int)(nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32 ^ (n ^ 0xF4243) * 1000003);
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
