package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * A track of a group that may be selected, with the reason given for it. Support level 0 is never
 * selectable, 1 only alone and 2 together with compatible level-2 tracks of the same group.
 */
public abstract class TrackCandidate {

    public final TrackGroup group;
    /**
     * Index of this track within group.
     */
    public final int trackIndex;
    public final int reason;

    public TrackCandidate(TrackGroup group, int trackIndex, int reason) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.reason = reason;
    }

    /**
     * Returns 0, 1 or 2; the class comment says what each level allows.
     */
    public abstract int getSupportLevel();

    public abstract boolean isCompatibleWith(TrackCandidate other);
}
