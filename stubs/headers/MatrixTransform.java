// Stand-in for the streaming library's RTSP header builder (not served here).
package headers;

import collect.HeaderMap;

/** Builds the header map of an RTSP request. */
public class MatrixTransform {
    public final HeaderMap headers;

    public MatrixTransform(int expectedNames) {
        this.headers = new HeaderMap(expectedNames);
    }
}
