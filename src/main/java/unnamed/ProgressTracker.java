package unnamed;

/**
 * Controls over playback: position, looping and track.
 */
public interface ProgressTracker {
    boolean isMuted();

    boolean isPlaying();

    boolean isSupported(int i);

    void seekTo(long j);

    void setLooping(boolean z);

    void setPosition(long j);

    void setTrack(int i, long j);
}
