package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared sentinel values and unwrapping of removed nodes.
 */
public final class Sentinels {

    public static final Object getConditionFalse() {
        return conditionFalse;
    }

    public static final Object conditionFalse = new NamedSymbol("CONDITION_FALSE");
    public static final Object listEmpty = new NamedSymbol("LIST_EMPTY");

    // A removed marker wraps the node it stands for; anything else is the node itself.
    @NotNull
    public static final LinkedListNode unwrap(@Nullable Object value) {
        LinkedListNode throwable;
        if (value instanceof RemovedNode) {
            throwable = ((RemovedNode) value).ref;
        } else {
            throwable = null;
        }
        return (LinkedListNode) (throwable != null ? throwable : value);
    }
}
