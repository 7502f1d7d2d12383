// Stand-in for the streaming library's track callback (not served here).
package loader;

import extract.TrackInfo;

public interface TrackListener {
    TrackInfo getSelectedTrack(int index, int group);
}
