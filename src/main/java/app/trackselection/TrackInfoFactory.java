package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

/**
 * Makes one candidate per track of a group, given the renderer and each track's format support.
 */
public interface TrackInfoFactory {

    /**
     * formatSupport holds one entry for each track of group, in track order.
     */
    ImmutableList<TrackCandidate> createCandidates(int rendererIndex, TrackGroup group, int[] formatSupport);
}
