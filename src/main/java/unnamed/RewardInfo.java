package unnamed;

/**
 * How far a mascot is on its way to unlocking: the count it needs (ads watched or days with the
 * goal), the count reached so far, and how it unlocks.
 */
public final class RewardInfo {
    public final int required;
    /**
     * Counted in the same unit as required: ads watched or days with the goal.
     */
    public final int progress;
    public final MascotStatus status;

    public RewardInfo(int required, int progress, MascotStatus status) {
        this.required = required;
        this.progress = progress;
        this.status = status;
    }
}
