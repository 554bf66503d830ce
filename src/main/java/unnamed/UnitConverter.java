package unnamed;

/**
 * Converts volumes and weights between the units.
 */
public final class UnitConverter {
}
