package app.upstream;

/**
 * How many locations and tracks a load could fall back to, and how many of each are excluded.
 */
public final class TrackCounts {

    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    /**
     * Stores the counts as given, with no check that an excluded count stays within its total.
     */
    public TrackCounts(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }
}
