/*
 * Adapts a Searcher to the Matchable interface, so any CharSequence passed to find is searched
 * through the wrapped Searcher as a String.
 */
package unnamed;

public class CharSequenceWrapper implements Matchable {
    public final Searcher delegate;

    public CharSequenceWrapper(Searcher searcher) {
        this.delegate = searcher;
    }

    /**
     * A searcher that is also a NativeMatchable is returned as it is, null yields null, and
     * anything else is wrapped in a new instance.
     */
    public static Matchable wrap(Searcher searcher) {
        if (searcher instanceof NativeMatchable) {
            return (Matchable) searcher;
        }
        if (searcher == null) {
            return null;
        }
        return new CharSequenceWrapper(searcher);
    }

    public Searcher getDelegate() {
        return this.delegate;
    }

    @Override
    public int getLength() {
        return this.delegate.getLength();
    }

    @Override
    public int find(SearchState searchState, CharSequence charSequence, int i) {
        // toString copies the text on every find before it is delegated.
        return this.delegate.search(searchState, charSequence.toString(), i);
    }
}
