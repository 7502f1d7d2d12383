// Stand-in for the streaming library's RTSP track loadable (not served here).
package rtsp;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

/** Loads one track over its data channel; the stand-in runs no load. */
public class RtspLoadable implements Loadable {
    public final TrackDescription description;
    public final ChannelFactory factory;
    public final RtpReader reader = new RtpReader();
    public long seekTimeMs = C.TIME_UNSET;
    public long seekTimestamp = C.TIME_UNSET;

    public RtspLoadable(TrackDescription description, ChannelFactory factory) {
        this.description = description;
        this.factory = factory;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() {
    }
}
