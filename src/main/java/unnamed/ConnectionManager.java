/*
 * Interface that opens a Session from options and attaches or detaches existing sessions.
 */
package unnamed;

public interface ConnectionManager {
  Session openSession(Session.Options connectionOptions);

  void attach(Session table);

  void detach(Session table);
}
