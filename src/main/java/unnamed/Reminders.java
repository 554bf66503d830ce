package unnamed;

/**
 * The reminders component.
 */
public interface Reminders {
}
