// Stand-in for the streaming library's playback state (not served here).
package rtsp;

import com.google.android.exoplayer2.C;

/** What the player is told of the stream: duration, seekable, live, buffering. */
public class PlaybackState {
    public long durationMs = C.TIME_UNSET;
    public boolean seekable;
    public boolean live;
    public boolean buffering = true;
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
