package app.trackselection;

import android.content.Context;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.HashMap;

/**
 * Selection settings being set up: audio channel counts are constrained and nothing is overridden
 * until changed.
 */
public final class ParametersBuilder {

    public boolean constrainAudioChannelCount = true;
    /**
     * Keyed by group, so overriding the same group twice keeps only the last override.
     */
    public final HashMap<TrackGroup, TrackGroupInfo> overrides = new HashMap();

    public ParametersBuilder(Context context) {
    }
}
