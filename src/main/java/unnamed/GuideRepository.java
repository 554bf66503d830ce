package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the presses of the user guide's notification buttons to observers: each observer names
 * the buttons it wants in a filter and is removed again by the filter's id.
 */
public interface GuideRepository {
    void addObserver(UserGuideReceiverFilter filter, Function1<? super NotificationGuideType, Unit> block);

    /**
     * The id is the one in the filter given to addObserver. Removing it stops calls to that block.
     */
    void removeObserver(UUID id);
}
