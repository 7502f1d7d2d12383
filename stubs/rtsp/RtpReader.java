// Stand-in for the streaming library's RTP packet reader (not served here).
package rtsp;

import com.google.android.exoplayer2.C;

public class RtpReader {
    public boolean started;
    public long initialTimestamp = C.TIME_UNSET;
    public int initialSequence = -1;
}
