// Stand-in for the streaming library's RTSP play range (not served here).
package rtsp;

public class Range {
    public final long startUs;
    public final long endUs;

    public Range(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
