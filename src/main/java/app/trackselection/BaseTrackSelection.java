package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.Arrays;
import java.util.List;

/**
 * Tracks chosen from one group. Each track can be blacklisted until an elapsed-realtime instant
 * kept in blacklistUntilTimes (ms).
 */
public abstract class BaseTrackSelection {

    public final TrackGroup group;
    public final int[] tracks;
    public final long[] blacklistUntilTimes;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        // Cloned, so later changes to the caller's array change neither this selection nor its
        // hash.
        this.tracks = tracks.clone();
        // All zero at first, so no track is blacklisted for any nowMs of 0 or more.
        this.blacklistUntilTimes = new long[tracks.length];
    }

    public abstract int getSelectedIndex();

    public abstract Object getSelectionData();

    public abstract int getSelectionReason();

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
        List queue, MediaChunkIterator[] iterators);

    // index is a position in tracks.
    public final boolean isBlacklisted(int index, long nowMs) {
        // Strictly later: a track is usable again at the very instant its time is reached.
        return blacklistUntilTimes[index] > nowMs;
    }

    // Selections of the same kind, group and tracks are equal.
    @Override
    public boolean equals(Object other) {
        // Exact class rather than instanceof, so two subclasses with the same group and tracks are
        // not equal.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        BaseTrackSelection that = (BaseTrackSelection) other;
        // Blacklist times are left out, so equality and the hash do not change as tracks are
        // blacklisted.
        return group.equals(that.group) && Arrays.equals(tracks, that.tracks);
    }

    @Override
    public int hashCode() {
        return 31 * group.hashCode() + Arrays.hashCode(tracks);
    }
}
