// Stand-in for the streaming library's RTSP session (not served here).
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import dispatch.PictureClickListener;
import failure.Failure;

import com.google.android.exoplayer2.C;

/** The state of one RTSP playback session. Times are in microseconds. */
public class Session {
    public final ArrayList<Object> tracks = new ArrayList<>();
    public final ArrayList<Object> sources = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ChannelFactory factory;
    public final PictureClickListener listener;
    public Connector connector;
    public boolean connected;
    public boolean fallbackTried;
    public boolean discontinuityPending;
    public boolean ready;
    public boolean paused;
    public int retryCount;
    public long startPositionUs;
    public long pendingSeekUs = C.TIME_UNSET;
    public long requestedSeekUs = C.TIME_UNSET;
    public long retrySeekUs = C.TIME_UNSET;
    public IOException ioError;
    public Failure playbackError;

    /** listener's target is the PlaybackState that the player reads. */
    public Session(ChannelFactory factory, PictureClickListener listener) {
        this.factory = factory;
        this.listener = listener;
    }

    public boolean isSeekPending() {
        return pendingSeekUs != C.TIME_UNSET;
    }

    public void seekTo(long positionUs) {
        pendingSeekUs = positionUs;
        requestedSeekUs = positionUs;
    }
}
