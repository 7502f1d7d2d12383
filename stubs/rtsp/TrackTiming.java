// Stand-in for the streaming library's RTP-Info entry (not served here).
package rtsp;

import android.net.Uri;

/** The RTP-Info entry of one track: its address, first timestamp and first sequence number. */
public class TrackTiming {
    public final Uri uri;
    public final long timestamp;
    public final int sequenceNumber;

    public TrackTiming(Uri uri, long timestamp, int sequenceNumber) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }
}
