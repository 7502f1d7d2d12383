// Stand-in for the streaming library's RTSP header builder (not served here).
package headers;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Builds the header map of an RTSP request: header names to their values, in the order the names
 * were first added.
 */
public class MatrixTransform {
    public final LinkedHashMap<String, Collection<String>> headers;

    public MatrixTransform(int expectedNames) {
        this.headers = new LinkedHashMap<>(expectedNames);
    }
}
