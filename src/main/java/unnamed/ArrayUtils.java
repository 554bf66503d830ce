/*
 * Appends one element to an array that is tracked together with a separate count of used slots,
 * and grows capacity through growSize when the array is full. Callers must keep the returned
 * array, because it may be a new copy.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils {

    public static int[] appendInt(int[] array, int currentSize, int element) {
        // currentSize - index of next free element, which is equals to length of
        // elements
        if (currentSize + 1 > array.length) { // if array is smaller than currentSize + 1

            int newSize = growSize(currentSize);

            int[] newArray = new int[newSize];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static <T> T[] appendElement(T[] array, int currentSize, T element) {
        @SuppressWarnings("unchecked")
        T[] result = (T[]) array;
        if (currentSize + 1 > result.length) {
            int newSize = growSize(currentSize);

            @SuppressWarnings("unchecked")
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), newSize);
            System.arraycopy(array, 0, newArray, 0, currentSize);
            result = newArray;
        }
        result[currentSize] = element;
        return result;
    }

    /**
     * Returns 8 for any size up to 4 and doubles larger sizes: 4 gives 8, 5 gives 10 and 10 gives
     * 20.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
