// Stand-in for the streaming library's RTSP track description (not served here).
package rtsp;

import android.net.Uri;

public class TrackDescription {
    public final Uri uri;

    public TrackDescription(Uri uri) {
        this.uri = uri;
    }
}
