/*
 * Robolectric tests of track selection helpers from DefaultTrackSelector. The first test maps
 * three renderers to track groups, asks selectTracksForType for the best type-1 candidates, then
 * compares TrackSelectorResult objects and counts tracks excluded by a blacklist time. The second
 * checks language match scores and the support-level test. The candidate factory and the stub
 * audio renderer are shared by the cases.
 */
package app.trackselection;

import static app.trackselection.DefaultTrackSelector.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.BitmapSplitter;
import mapping.RendererMapping;
import player.MediaPeriodInfo;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectionTest {
    private static Format lang(String language) {
        return new Format.Builder().setLanguage(language).build();
    }

    // Support level as given; the reason is the renderer index.
    private static final TrackInfoFactory FACTORY = (renderer, group, support) -> {
        ImmutableList.Builder<TrackCandidate> list = ImmutableList.builder();
        for (int i = 0; i < group.length; i++) {
            final int level = support[i];
            list.add(new TrackCandidate(group, i, renderer) {
                public int getSupportLevel() { return level; }
                public boolean isCompatibleWith(TrackCandidate other) { return true; }
            });
        }
        return list.build();
    };

    /**
     * Stub renderer of track type 1 that reports support 4 for every format and no mixed mime type
     * adaptation.
     */
    private static final RendererCapabilities AUDIO = new RendererCapabilities() {
        public String getName() { return "audio"; }
        public int getTrackType() { return 1; }
        public int supportsFormat(Format format) { return 4; }
        public int supportsMixedMimeTypeAdaptation() { return 0; }
    };

    /**
     * Renderer 0 is the stub audio renderer and renderer 1 has no capabilities; each result gets a
     * fresh period info and null as its last argument.
     */
    private static TrackSelectorResult result(BaseTrackSelection... selections) {
        return new TrackSelectorResult(new RendererCapabilities[] {AUDIO, null}, selections, new MediaPeriodInfo(), null);
    }

    @Test
    public void selectsCandidatesPerRendererTypeAndComparesResults() {
        // A newly built selector constrains the audio channel count by default.
        assertTrue(new DefaultTrackSelector(RuntimeEnvironment.getApplication()).parameters.constrainAudioChannelCount);
        TrackGroup audio = new TrackGroup("a", lang("en"), lang("en"), lang("en"));
        TrackGroup other = new TrackGroup("b", lang("de"));
        // Renderer types are 1, 2 and 1: renderers 0 and 2 take the type-1 groups audio and other,
        // renderer 1 a type-2 group.
        RendererMapping mapping = new RendererMapping(new int[] {1, 2, 1}, new TrackGroupArray[] {
            new TrackGroupArray(audio), new TrackGroupArray(new TrackGroup("v", lang("en"))), new TrackGroupArray(other)});
        // Compares candidate lists by length; here the two-track list of renderer 0 wins.
        Comparator<List<?>> bySize = Comparator.comparingInt(List::size);

        // Support levels are given per renderer, group and track: renderer 0's tracks have levels
        // 2, 2 and 1, giving the selection of tracks 0 and 1 of audio, and pair.second names
        // renderer 0.
        Pair pair = selectTracksForType(1, mapping, new int[][][] {{{2, 2, 1}}, {{2}}, {{1}}}, FACTORY, bySize);
        TrackGroupSelection selection = (TrackGroupSelection) pair.first;
        assertSame(audio, selection.group);
        assertArrayEquals(new int[] {0, 1}, selection.tracks);
        assertEquals(0, pair.second);
        // With every type-1 track at level 0 no candidate remains and the call returns null.
        assertNull(selectTracksForType(1, mapping, new int[][][] {{{0, 0, 0}}, {{2}}, {{0}}}, FACTORY, bySize));

        FixedTrackSelection fixed = new FixedTrackSelection(audio, selection.tracks);
        BaseTrackSelection[] selections = {fixed, null};
        TrackSelectorResult result = result(selections);
        // Clearing the caller's array slot after building the result; the checks below still find
        // a selection for renderer 0.
        selections[0] = null;
        TrackSelectorResult differs = result(new FixedTrackSelection(audio, new int[] {1}), null);
        // Equivalence at renderer 0 compares groups and tracks, not identity: a new selection of
        // tracks 0 and 1 matches, one of track 1 alone does not, and null never does.
        assertTrue(result.isEquivalent(result(new FixedTrackSelection(audio, new int[] {0, 1}), null), 0));
        assertFalse(result.isEquivalent(differs, 0));
        assertFalse(result.isEquivalent(null, 0));
        assertTrue(result.isRendererEnabled(0));

        // Blacklisting track 1 until a minute from now makes it count as one excluded track.
        fixed.blacklistUntilTimes[1] = SystemClock.elapsedRealtime() + 60_000;
        assertEquals(1, BitmapSplitter.countActiveItems(fixed).excludedTracks);
    }

    @Test
    public void languageScoresAndSupportedFormats() {
        // Scores fall as the match loosens: identical tags give 4, the same base language with a
        // shorter query 3, the same base with a different region 2.
        assertEquals(4, getLanguageMatchScore(lang("en-us"), "en-us", false));
        assertEquals(3, getLanguageMatchScore(lang("en-us"), "en", false));
        assertEquals(2, getLanguageMatchScore(lang("en-gb"), "en-us", false));
        // With the last flag true a different language scores 0, while und, the undetermined code,
        // scores 1.
        assertEquals(0, getLanguageMatchScore(lang("de"), "en", true));
        assertEquals(1, getLanguageMatchScore(lang("und"), "en", true));

        assertTrue(isSupportedFormat(0x1C, false));
        assertFalse(isSupportedFormat(3, false));
        assertTrue(isSupportedFormat(0x0B, true));
    }
}
