/*
 * Immutable value that pairs a Scheduler clock with a map of config values per task priority.
 * Equality is by value against any BaseSchedulerConfig.
 */
package unnamed;

import java.util.Map;

public final class SchedulerConfig extends BaseSchedulerConfig {
    public final Scheduler clock;
    public final Map<TaskPriority, BaseSchedulerConfig.ConfigValue> values;

    public SchedulerConfig(Scheduler clock, Map<TaskPriority, BaseSchedulerConfig.ConfigValue> values) {
        // Both fields are required; nulls are rejected here, so equals, hashCode and toString can
        // use them without checks.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public Scheduler getClock() {
        return this.clock;
    }

    @Override
    public Map<TaskPriority, BaseSchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    public String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the base type's getters, so any other BaseSchedulerConfig with an equal
        // clock and equal values counts as equal.
        if (!(o instanceof BaseSchedulerConfig)) {
            return false;
        }
        BaseSchedulerConfig that = (BaseSchedulerConfig) o;
        if (!this.clock.equals(that.getClock()) || !this.values.equals(that.getValues())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The clock's hash is XORed with 1000003, multiplied by it, then XORed with the map's
        // hash; objects that are equal by equals get equal hashes.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }
}
