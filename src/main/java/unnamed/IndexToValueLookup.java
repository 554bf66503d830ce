/*
 * Maps a zero-based index 0 to 5 onto the values 1 to 6, so 3 gives 4. Any other index, such as -1
 * or 6, falls through to 1.
 */
package unnamed;

public final class IndexToValueLookup {
    public static int valueForIndex(int i) {
        for (int t : new int[]{1, 2, 3, 4, 5, 6}) {
            if (t == 0) {
                throw null;
            }
            if (t - 1 == i) {
                return t;
            }
        }
        return 1;
    }
}
