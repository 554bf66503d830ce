package unnamed;

/** Told by GoalDialogs when the chosen daily goal differs from the stored one. */
public interface GoalCallback {
    /**
     * This is called only on a change; choosing the stored goal again stays silent.
     */
    void onGoalChanged();
}
