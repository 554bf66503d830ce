/*
 * Holds a group's id, title and item list in final fields, each also returned by a matching
 * getter.
 */
package unnamed;

import java.util.List;

public final class ItemGroup {
    public final int id;
    public final String title;

    /**
     * A raw List, so element types are unchecked; the constructor stores the reference as passed,
     * without copying.
     */
    public final List items;

    public ItemGroup(int id, String title, List items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getItems() {
        return this.items;
    }
}
