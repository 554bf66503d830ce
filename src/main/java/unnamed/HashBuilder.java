/*
 * Accumulates a hash starting at 1, multiplying by 31 before adding each value, with null as 0 and
 * booleans as 1 or 0. Example: addHash(null).addBoolean(true) gives 31, then 962.
 */
package unnamed;

public class HashBuilder {
    public int hash = 1;

    public HashBuilder addHash(Object object) {
        hash = (hash * 31) + (object == null ? 0 : object.hashCode());
        return this;
    }

    public int getHash() {
        return hash;
    }

    public final HashBuilder addBoolean(boolean b) {
        hash = (hash * 31) + (b ? 1 : 0);
        return this;
    }
}
