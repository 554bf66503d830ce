/*
 * An empty marker interface, flagged as deprecated.
 */
package unnamed;

@Deprecated
public interface LegacyMarker {}
