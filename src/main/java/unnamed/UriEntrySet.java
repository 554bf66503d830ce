/*
 * A set of URI entries, each holding a URI and a flag for whether its subtree is included. Entries
 * are kept in a HashSet, so adding the same URI with the same flag twice leaves one entry, while
 * different flags make two. Two sets are equal when they hold equal entries, whatever order they
 * were added in.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriEntrySet {
    public final Set<UriEntry> entries = new HashSet<>();

    public UriEntrySet() {
    }

    public void addEntry(Uri uri, boolean descendants) {
        entries.add(new UriEntry(uri, descendants));
    }

    public Set<UriEntry> getEntries() {
        // Returns the live backing set, so changes made through it alter this object and its hash.
        return entries;
    }

    public int getSize() {
        return entries.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UriEntrySet that = (UriEntrySet) o;
        return entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    public static final class UriEntry {
        public final Uri uri;
        public final boolean includeSubtree;

        public UriEntry(Uri uri, boolean includeSubtree) {
            this.uri = uri;
            this.includeSubtree = includeSubtree;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isIncludeSubtree() {
            return includeSubtree;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UriEntry entry = (UriEntry) o;
            // An entry with a null uri throws NullPointerException here and in hashCode.
            return includeSubtree == entry.includeSubtree && uri.equals(entry.uri);
        }

        @Override
        public int hashCode() {
            // Combines the URI's hash with 1 or 0 for the flag, so entries equal under equals
            // share a hash.
            return 31 * uri.hashCode() + (includeSubtree ? 1 : 0);
        }
    }
}
