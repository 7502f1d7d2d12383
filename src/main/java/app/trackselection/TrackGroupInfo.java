package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * An override: the indices of the tracks to take from group. No tracks means the group is left
 * out.
 */
public final class TrackGroupInfo {

    public final TrackGroup group;
    public final ImmutableList<Integer> tracks;

    public TrackGroupInfo(TrackGroup group, List<Integer> tracks) {
        this.group = group;
        // Copied, so later changes to the caller's list do not reach the override;
        // ImmutableList.copyOf also rejects null indices.
        this.tracks = ImmutableList.copyOf(tracks);
    }
}
