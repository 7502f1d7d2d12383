/*
 * Pairs a track group with the indices of its chosen tracks. An empty tracks array logs an error
 * with an attached IllegalArgumentException, and construction continues. A null array throws when
 * its length is read.
 */
package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import com.google.android.exoplayer2.util.Log;

public final class TrackGroupSelection {
    public final TrackGroup group;
    public final int[] tracks;

    public TrackGroupSelection(final int n, final TrackGroup group, final int[] tracks) {
        if (tracks.length == 0) {
            Log.e("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
        }
        this.group = group;
        this.tracks = tracks;
    }
}
