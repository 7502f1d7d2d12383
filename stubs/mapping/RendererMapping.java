// Stand-in for the player library's mapped track info (internal to it): per renderer its track type and groups.
package mapping;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class RendererMapping {
    public final int rendererCount;
    public final int[] rendererTrackTypes;
    public final TrackGroupArray[] trackGroupArrays;

    public RendererMapping(int[] rendererTrackTypes, TrackGroupArray[] trackGroupArrays) {
        this.rendererCount = rendererTrackTypes.length;
        this.rendererTrackTypes = rendererTrackTypes;
        this.trackGroupArrays = trackGroupArrays;
    }
}
