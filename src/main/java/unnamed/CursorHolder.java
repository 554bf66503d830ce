/*
 * Mutable holder for one Cursor; neither constructor sets it, and the tag is ignored.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(ConstructorTag tag) {
    }
}
