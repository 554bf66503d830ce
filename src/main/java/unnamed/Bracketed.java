/*
 * Wraps a string and prints it in angle brackets, so "ab" prints as <ab>.
 */
package unnamed;

public final class Bracketed {
    public final String value;

    public Bracketed(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return ("<" + value + ">");
    }
}
