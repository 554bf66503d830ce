/*
 * Holds three BoundedObjectPool instances, each built with 256 as its bound: two for PooledRow and
 * one for PooledVariable. It also holds a 32-slot PooledVariable array.
 */
package unnamed;

public class ObjectPoolSet {
    public ObjectCollection<PooledRow> primaryPool;
    public ObjectCollection<PooledRow> secondaryPool;
    public ObjectCollection<PooledVariable> framePool;
    public PooledVariable[] frameSlots;

    public ObjectPoolSet() {
        primaryPool = new BoundedObjectPool<>(256);
        secondaryPool = new BoundedObjectPool<>(256);
        framePool = new BoundedObjectPool<>(256);
        frameSlots = new PooledVariable[32];
    }
}
