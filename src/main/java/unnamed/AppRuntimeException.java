/*
 * Unchecked exception with no fields or constructors of its own, so only a no-argument instance
 * can be made.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {}
