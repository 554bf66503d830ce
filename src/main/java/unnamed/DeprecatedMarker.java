/*
 * Empty marker interface, flagged as deprecated; it declares no methods.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {
}
