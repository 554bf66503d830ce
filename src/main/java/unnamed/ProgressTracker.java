/*
 * Contract for controlling playback: querying mute, playing and track support, seeking, looping
 * and setting the track and position.
 */
package unnamed;

public interface ProgressTracker {
    boolean isMuted();

    boolean isPlaying();

    boolean isSupported(int track);

    void seekTo(long position);

    void setLooping(boolean looping);

    void setPosition(long position);

    void setTrack(int track, long position);
}
