/*
 * Contract for an object that reports whether it is connected and exposes its Connection.
 */
package unnamed;

public interface Connectable {

    boolean isConnected();

    Connection getConnection();

}
