// Stand-in for the streaming library's RTSP control channel (not served here).
package rtsp;

import java.io.IOException;
import java.net.Socket;

import messaging.ConnectorMessageListener;

/** The control channel of a connection. */
public class ConnectionState {
    public final ConnectorMessageListener listener;
    public Socket socket;
    public boolean closed = true;

    public ConnectionState(ConnectorMessageListener listener) {
        this.listener = listener;
    }

    public void open(Socket socket) {
        this.socket = socket;
        this.closed = false;
    }

    public void close() throws IOException {
        closed = true;
        if (socket != null) {
            socket.close();
        }
    }
}
