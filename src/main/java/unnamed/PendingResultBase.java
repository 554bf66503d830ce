/*
 * Empty abstract base typed by a Result2 subtype; it declares no members.
 */
package unnamed;

public abstract class PendingResultBase<R extends Result2> {}
