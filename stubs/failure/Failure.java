// Stand-in for the streaming library's playback failure (not served here).
package failure;

import java.io.IOException;

/** A playback failure, with the address of the track where there is one. */
public class Failure extends IOException {
    public Failure(String message) {
        super(message);
    }

    public Failure(IOException cause) {
        super(cause);
    }

    public Failure(String message, IOException cause) {
        super(message, cause);
    }
}
