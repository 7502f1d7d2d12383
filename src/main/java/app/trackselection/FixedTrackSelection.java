/*
 * A track selection that never changes. The selected index is always 0, there is no selection
 * data, the reason is 0, and updateSelectedTrack ignores its inputs, so the track at index 0 of
 * the selection is used throughout.
 */
package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(final long playbackPositionUs, final long bufferedDurationUs, final List queue, final MediaChunkIterator[] iterators) {
    }

    public FixedTrackSelection(final TrackGroup group, final int[] tracks) {
        super(group, tracks);
    }
}
