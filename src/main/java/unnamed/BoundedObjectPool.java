/*
 * Keeps up to a fixed number of objects in an array used as a stack. add pushes onto the top and
 * returns false once the pool is full. remove pops the most recently added object, or returns null
 * when the pool is empty. copyTo reads from the bottom of the stack.
 */
package unnamed;

/**
 * A fixed capacity object pool.
 */
public class BoundedObjectPool<T> implements ObjectCollection<T> {

    public final Object[] items;

    public int size;

    public BoundedObjectPool(int capacity) {
        // Zero or negative capacities are rejected, so items always has at least one slot.
        if (capacity <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        this.items = new Object[capacity];
    }

    @Override
    public boolean add(T value) {
        int index = size;
        if (index < items.length) {
            items[index] = value;
            size = index + 1;
            return true;
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T remove() {
        int index = size;
        if (index > 0) {
            index--;
            Object item = items[index];
            // Clearing the slot means the pool no longer refers to the object it hands out.
            items[index] = null;
            size = index;
            return (T) item;
        } else {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void copyTo(T[] dst, int maxElements) {
        // Copies the smallest of maxElements, dst.length and size; e.g. with size 3, maxElements 5
        // and a dst of length 4, three items are copied.
        int size = (maxElements > dst.length ? dst.length : maxElements);

        for (int i = 0; i < size && i < this.size; i++) {
            dst[i] = (T) items[i];
        }
    }

}
