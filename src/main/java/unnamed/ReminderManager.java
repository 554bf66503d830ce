package unnamed;

/**
 * Arms and cancels the reminders.
 */
public interface ReminderManager {
}
