/*
 * Pairs a Source with an int index and carries the Markers.Tag marker type.
 */
package unnamed;

public final class IndexedValue implements Markers.Tag {

    public final int index;
    public final Source source;

    public IndexedValue(Source source, int index) {
        this.source = source;
        this.index = index;
    }
}
