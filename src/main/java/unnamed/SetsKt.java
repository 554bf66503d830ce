/*
 * Returns a new insertion-ordered set holding the set's elements followed by the new ones, with
 * each duplicate kept once and the input left unchanged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class SetsKt extends SetsBase {
    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Number collectionSize = IterableSizes.collectionSizeOrNull(elements);
        // Presizes the result: when the count of new elements is known, 3 existing plus 4 new
        // gives 7; when it is unknown, the guess is twice the set's size.
        int size = collectionSize != null ? set.size() + collectionSize.intValue() : set.size() * 2;
        int capacity = MapSizing.mapCapacity(size);
        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll(set);
        MutableCollectionOps.addAll(result, elements);
        return result;
    }
}
