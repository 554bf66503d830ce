/*
 * Filter holding a list of guide notification types plus a random UUID assigned when it is built.
 * equals, hashCode and toString use only the actions list. Two filters with equal action lists are
 * therefore equal and hash alike even though their ids differ.
 */
package unnamed;

import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class UserGuideReceiverFilter {
    public final List<NotificationGuideType> actions;
    public final UUID id;

    public UserGuideReceiverFilter(List<? extends NotificationGuideType> actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.actions = (List<NotificationGuideType>) actions;
        // Every instance gets a fresh random id, but the id is left out of equals and hashCode, so
        // it can't tell apart filters with the same actions.
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
        this.id = randomUUID;
    }

    public final List<NotificationGuideType> getActions() {
        return this.actions;
    }

    public final UUID getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserGuideReceiverFilter) || !Intrinsics.areEqual(this.actions, ((UserGuideReceiverFilter) other).actions)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        return this.actions.hashCode();
    }

    public String toString() {
        return "UserGuideReceiverFilter(actions=" + this.actions + ")";
    }
}
