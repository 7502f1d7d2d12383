// Stand-in for the streaming library's RTP packet reader (not served here).
package rtsp;

public class RtpReader {
    public boolean started;
    public long initialTimestamp = -9223372036854775807L;
    public int initialSequence = -1;
}
