// Stand-in for the streaming library's RTSP connector (not served here).
package rtsp;

import android.net.Uri;

import java.io.IOException;
import java.net.Socket;

import dispatch.PictureClickListener;

/** The RTSP control connection of a session; callback's target is the session. */
public class Connector {
    public final Uri uri;
    public final PictureClickListener callback;
    public ConnectionState channel;
    public String sessionId;
    public boolean sessionStarted;
    public Object keepAliveMonitor;

    public Connector(Uri uri, PictureClickListener callback) {
        this.uri = uri;
        this.callback = callback;
    }

    public Socket openSocket(Uri uri) throws IOException {
        return new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
    }

    public void close() throws IOException {
        if (channel != null) {
            channel.close();
        }
    }
}
