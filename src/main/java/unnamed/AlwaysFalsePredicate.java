/*
 * A Predicate whose test rejects every item, null included, by returning false.
 */
package unnamed;

import java.util.function.Predicate;

public final class AlwaysFalsePredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        return false;
    }
}
