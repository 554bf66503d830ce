package unnamed;

/**
 * The user's build, one of the inputs of the water goal. Stored by ordinal.
 */
public enum BodyType {
    REGULAR
}
