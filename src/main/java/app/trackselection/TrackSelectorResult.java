package app.trackselection;

import mapping.RendererMapping;

import player.MediaPeriodInfo;
import com.google.android.exoplayer2.RendererCapabilities;

import app.util.MediaUtil;

public final class TrackSelectorResult {
    public final RendererMapping groupInfo;
    public final int length;
    public final MediaPeriodInfo mediaPeriodInfo;
    public final RendererCapabilities[] rendererCapabilities;
    public final BaseTrackSelection[] selections;

    public TrackSelectorResult(final RendererCapabilities[] rendererCapabilities, final BaseTrackSelection[] array, final MediaPeriodInfo mediaPeriodInfo, final RendererMapping groupInfo) {
        this.rendererCapabilities = rendererCapabilities;
        // The selections array is cloned, so later writes to the caller's array don't reach this
        // result. rendererCapabilities is kept as passed.
        this.selections = array.clone();
        this.mediaPeriodInfo = mediaPeriodInfo;
        this.groupInfo = groupInfo;
        this.length = rendererCapabilities.length;
    }

    /**
     * False for a null other. n must be a valid index in both results.
     */
    public final boolean isEquivalent(final TrackSelectorResult trackSelectorResult, final int n) {
        return trackSelectorResult != null && MediaUtil.areEqual(this.rendererCapabilities[n], trackSelectorResult.rendererCapabilities[n]) && MediaUtil.areEqual(this.selections[n], trackSelectorResult.selections[n]);
    }

    /**
     * A null capabilities entry marks a disabled renderer.
     */
    public final boolean isRendererEnabled(final int n) {
        return this.rendererCapabilities[n] != null;
    }
}
