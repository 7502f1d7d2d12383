// Stand-in for the streaming library's playback state (not served here).
package rtsp;

/** What the player is told of the stream: duration, seekable, live, buffering. */
public class PlaybackState {
    public long durationMs = -9223372036854775807L;
    public boolean seekable;
    public boolean live;
    public boolean buffering = true;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
