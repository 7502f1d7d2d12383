// Stand-in for the streaming library's RTSP message listener (not served here).
package messaging;

import rtsp.Connector;

/** Hears the messages of a connector's channel. */
public class ConnectorMessageListener {
    public final Connector connector;

    public ConnectorMessageListener(Connector connector) {
        this.connector = connector;
    }
}
