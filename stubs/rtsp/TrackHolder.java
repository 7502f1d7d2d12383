// Stand-in for the streaming library's RTSP track holder (not served here).
package rtsp;

import extract.TrackInfo;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

/** One track of a session, with its source and the loader that runs it. */
public class TrackHolder {

    /** Records what it was asked to load. */
    public static class Loader {
        public Loadable loading;
        public long positionUs;

        public void load(Loadable loadable, long positionUs, int retries) {
            this.loading = loadable;
            this.positionUs = positionUs;
        }
    }

    public final TrackSource source;
    public final int index;
    public final Loader loader = new Loader();
    public final TrackInfo trackInfo = new TrackInfo();
    public boolean failed;
    public int retries;

    public TrackHolder(Session session, TrackDescription description, int index, ChannelFactory factory) {
        this.source = new TrackSource(description, factory);
        this.index = index;
    }

    public void retry() {
        retries++;
        loader.load(source.loadable, loader.positionUs, retries);
    }
}
