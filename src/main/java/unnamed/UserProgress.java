package unnamed;

/**
 * The user's way through the app: looping is set once onboarding is finished, which the next
 * start reads to skip it. The position and track are where the user was last.
 */
public final class UserProgress implements ProgressTracker {
    public final EventPrefs events;
    public final Dependency storage;

    public UserProgress(EventPrefs events, Dependency storage) {
        this.events = events;
        this.storage = storage;
    }

    @Override
    public boolean isMuted() {
        // A missing "sound" key counts as sound on, so the user is unmuted until the key is stored
        // false.
        return !storage.getBoolean("sound", true);
    }

    @Override
    public boolean isPlaying() {
        // Reports whether onboarding is done.
        return events.isOnboardingDone();
    }

    @Override
    public boolean isSupported(int track) {
        // Every non-negative track is accepted.
        return track >= 0;
    }

    @Override
    public void seekTo(long position) {
        setPosition(position);
    }

    @Override
    public void setLooping(boolean finished) {
        events.setOnboardingDone(finished);
    }

    @Override
    public void setPosition(long position) {
        storage.putLong("progress_position", position);
    }

    @Override
    public void setTrack(int track, long position) {
        // The track is written before the position, as two separate writes.
        storage.putInt("progress_track", track);
        setPosition(position);
    }
}
