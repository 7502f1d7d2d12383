/*
 * Holds one selection outcome per renderer: the renderers' capabilities, the selections, the media
 * period info and the renderer mapping. A renderer counts as enabled when its capabilities entry
 * is non-null. Two results are equivalent at an index when both the capabilities and the selection
 * there are equal.
 */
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

    public TrackSelectorResult(final RendererCapabilities[] rendererCapabilities, final BaseTrackSelection[] selections, final MediaPeriodInfo mediaPeriodInfo, final RendererMapping groupInfo) {
        this.rendererCapabilities = rendererCapabilities;
        // The array clone is shallow. Later changes to the caller's array do not reach this
        // result, but the selection objects themselves are shared.
        this.selections = selections.clone();
        this.mediaPeriodInfo = mediaPeriodInfo;
        this.groupInfo = groupInfo;
        // length follows rendererCapabilities, so selections must be at least as long for
        // index-based lookups to stay in range.
        this.length = rendererCapabilities.length;
    }

    /**
     * False for a null other. index must be valid in both results.
     */
    public final boolean isEquivalent(final TrackSelectorResult other, final int index) {
        // Both arrays are indexed directly, so an index outside either result throws instead of
        // returning false.
        return other != null && MediaUtil.areEqual(this.rendererCapabilities[index], other.rendererCapabilities[index]) && MediaUtil.areEqual(this.selections[index], other.selections[index]);
    }

    public final boolean isRendererEnabled(final int index) {
        return this.rendererCapabilities[index] != null;
    }
}
