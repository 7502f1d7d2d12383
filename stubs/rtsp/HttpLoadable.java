// Stand-in for the streaming library's HTTP loadable (not served here).
package rtsp;

import com.google.android.exoplayer2.upstream.Loader.Loadable;

public class HttpLoadable implements Loadable {

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() {
    }
}
