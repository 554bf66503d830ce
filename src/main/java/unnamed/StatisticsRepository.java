package unnamed;

/**
 * The figures of past days.
 */
public interface StatisticsRepository {
}
