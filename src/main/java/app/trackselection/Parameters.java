package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableMap;

/**
 * Fixed selection settings, copied from a ParametersBuilder.
 */
public final class Parameters {

    // No track type is disabled by default.
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Taken from the builder, where it starts out true.
     */
    public final boolean constrainAudioChannelCount;
    // The tracks to take from a group instead of choosing, keyed by that group.
    public final ImmutableMap<TrackGroup, TrackGroupInfo> overrides;

    public Parameters(ParametersBuilder builder) {
        this.constrainAudioChannelCount = builder.constrainAudioChannelCount;
        // Copied, so later changes to the builder's map do not reach these parameters.
        this.overrides = ImmutableMap.copyOf(builder.overrides);
    }
}
