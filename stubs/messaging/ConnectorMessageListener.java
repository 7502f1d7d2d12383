// Stand-in for the streaming library's RTSP message listener (not served here).
package messaging;

import java.io.IOException;

import failure.Failure;
import rtsp.Connector;
import rtsp.Session;

/** Hears the messages of a connector's channel. */
public class ConnectorMessageListener {
    public final Connector connector;

    public ConnectorMessageListener(Connector connector) {
        this.connector = connector;
    }

    /** The channel broke while open: the session's playback fails with the error. */
    public void onReceivingFailed(IOException error) {
        ((Session) connector.callback.target).playbackError = new Failure(error);
    }
}
