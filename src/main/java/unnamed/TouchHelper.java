package unnamed;

/**
 * The navigator the main tab gets for its pager; it hands on the pager's return animation.
 */
public interface TouchHelper extends AnimationProvider {
}
