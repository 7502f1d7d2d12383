// Stand-in for the streaming library's data channel factory (not served here).
package rtsp;

/** Makes a track's data channel; create() gives the factory to fall back to, or null. */
public interface ChannelFactory {
    ChannelFactory create();
}
