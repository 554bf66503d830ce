/*
 * Static helpers that expose an Iterator as a Sequence and wrap a Sequence in
 * ConstrainedOnceSequence.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class SequencesKt2 extends SettingsBaseView {
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return constrainOnce(new Sequence<T>(){

            @Override
            public Iterator<T> iterator() {
                // Every iterator() call hands back the same iterator object, and asSequence passes
                // the sequence through constrainOnce.
                return (Iterator<T>) iterator;
            }
        });
    }

    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : (Sequence<T>) sequence;
    }

}
