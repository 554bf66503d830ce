/*
 * resolve asks the abstract lookup first and, when lookup returns null, falls back to NameEntry.of
 * on the same string. empty() returns a resolver whose lookup always misses, so its resolve always
 * goes to NameEntry.of.
 */
package unnamed;

public abstract class NameResolver {

    public final NameEntry resolve(String value) {
        NameEntry resolved = lookup(value);

        return resolved != null ? resolved : NameEntry.of(value);
    }

    public abstract NameEntry lookup(String str);

    public static NameResolver empty() {
        return new NameResolver() {

            @Override
            public NameEntry lookup(String str) {
                return null;
            }

        };
    }
}
