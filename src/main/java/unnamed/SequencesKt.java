/*
 * Sequence helpers written in Java. map wraps a sequence together with a transform, asIterable
 * adapts a sequence to Iterable, and the collection methods drain a sequence through its iterator.
 * toList builds on toMutableList, which builds on toCollection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SequencesKt extends SequencesJvm {
    /**
     * Appends every element in iteration order and returns the same destination it was given, not
     * a copy.
     */
    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            T next = it.next();
            destination.add(next);
        }
        return destination;
    }

    public static final <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Each iterator() call asks the sequence for a fresh iterator, so iterating more than once
        // works only if the sequence allows it.
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return sequence.iterator();
            }
        };
    }

    public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Nothing is iterated here, because the sequence and the transform are only wrapped.
        return new TransformingSequence(sequence, transform);
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Kotlin's optimizeReadOnlyList returns an empty list for 0 elements, a singleton list for
        // 1, and the list itself otherwise.
        return CollectionsKt.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // The cast is needed because the raw ArrayList comes back typed as the destination.
        return (List) toCollection(sequence, new ArrayList());
    }
}
