// Stand-in for the streaming library's RTSP track source (not served here).
package rtsp;

public class TrackSource {
    public final TrackDescription description;
    public final RtspLoadable loadable;

    public TrackSource(TrackDescription description, ChannelFactory factory) {
        this.description = description;
        this.loadable = new RtspLoadable(description, factory);
    }
}
