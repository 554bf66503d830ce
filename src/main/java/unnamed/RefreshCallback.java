package unnamed;

/** Told by GoalDialog after it saved a goal, so the caller shows the new value. */
public interface RefreshCallback {
    /**
     * Runs after the goal is saved, so a read here already sees the new value.
     */
    void onRefresh();
}
