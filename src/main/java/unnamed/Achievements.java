package unnamed;

/**
 * The achievements the user has reached.
 */
public interface Achievements {
}
