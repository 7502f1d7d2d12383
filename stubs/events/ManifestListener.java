// Stand-in for the streaming library's manifest parser callback (not served here).
package events;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface ManifestListener {
    Object parseXml(Uri uri, InputStream input) throws IOException;
}
