package unnamed;

/**
 * Whether and how ads show for this user.
 */
public interface AdState {
}
