/*
 * Read-only queries for four flags, a count, a timestamp, and a string value with a
 * caller-supplied default.
 */
package unnamed;

public interface PreferenceReader {
    boolean isEnabled();

    boolean isVisible();

    boolean isSet();

    boolean isAllowed();

    int getCount();

    long getTimestamp();

    String getValue(String defaultValue);
}
