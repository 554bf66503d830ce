/*
 * Checked exception whose message names the user verification requirement that is not supported.
 */
package unnamed;

public final class UnsupportedVerificationException extends Exception {
  public UnsupportedVerificationException(String attempted) {
    super(String.format("User verification requirement %s not supported", attempted));
  }
}
