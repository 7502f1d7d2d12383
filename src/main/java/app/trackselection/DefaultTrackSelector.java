/*
 * Chooses media tracks from renderer and format data, and follows whether the platform audio
 * spatializer bears on channel-count limits. The constructor fixes the capabilities provider and
 * parameters, and on API 32 and above for non-TV contexts it wraps the system spatializer.
 * refreshSpatializer reads that state under a lock and then messages the player's handler. The
 * static helpers score track languages, test support flags, collect overrides and group compatible
 * candidates into lists that a comparator picks among.
 */
package app.trackselection;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import audio.Spatializer;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import capabilities.CapabilitiesProvider;

import config.FactoryConfig;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mapping.RendererMapping;

import player.ExoPlayerInstance;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.util.Log;
import app.util.MediaUtil;

public final class DefaultTrackSelector extends BaseTrackSelector {
    /**
     * Built once in the static initializer by wrapping FactoryConfig comparators as Guava
     * Orderings. What they compare is defined by FactoryConfig.
     */
    public static final Ordering adaptiveFactory;
    public static final Ordering fixedFactory;
    public final CapabilitiesProvider capabilities;
    /**
     * Guards the reads of parameters and spatializer state in refreshSpatializer.
     */
    public final Object lock = new Object();
    public final Parameters parameters;
    /**
     * True for TV contexts. When it is true, no Spatializer wrapper is created and
     * refreshSpatializer never notifies the player.
     */
    public final boolean spatializationSupported;
    public TrackSelectionParameters selectionParameters;
    /**
     * Stays null unless a non-TV context runs on API 32 or above with an AudioManager available.
     */
    public Spatializer spatializer;

    static {
        final FactoryConfig config = new FactoryConfig(6);
        adaptiveFactory = Ordering.from(config);
        final FactoryConfig config1 = new FactoryConfig(7);
        fixedFactory = Ordering.from(config1);
    }

    public DefaultTrackSelector(final Context context) {
        final CapabilitiesProvider provider = new CapabilitiesProvider(28);
        final int flags = Parameters.DEFAULT_FLAGS;
        final ParametersBuilder parametersBuilder = new ParametersBuilder(context);
        final Parameters parameters = new Parameters(parametersBuilder);
        if (context != null) {
            context.getApplicationContext();
        }
        this.capabilities = provider;
        this.parameters = parameters;
        this.selectionParameters = TrackSelectionParameters.DEFAULT;
        boolean spatializationSupported = false;
        // A null context leaves spatializationSupported false and also skips the spatializer setup
        // below.
        if (context != null && MediaUtil.isTv(context)) {
            spatializationSupported = true;
        }
        this.spatializationSupported = spatializationSupported;
        if (!spatializationSupported && context != null && MediaUtil.SDK_INT >= 32) {
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Spatializer spatializer;
            if (audioManager == null) {
                spatializer = null;
            } else {
                spatializer = new Spatializer(audioManager.getSpatializer());
            }
            this.spatializer = spatializer;
        }
        // This only logs a warning, and construction carries on without the channel-count
        // constraint.
        if (this.parameters.constrainAudioChannelCount && context == null) {
            Log.w("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * Collects override entries for each group in trackGroupArray into trackGroups, keyed by the
     * override's group id. An existing entry is kept unless it has no tracks and the new one has
     * some. Example: overrides with tracks [], then [0,1], then [2] for one id leave [0,1].
     */
    public static void putPreferredTracksByGroupId(final TrackGroupArray trackGroupArray, final Parameters parameters, final HashMap trackGroups) {
        for (int length = trackGroupArray.length, i = 0; i < length; ++i) {
            final TrackGroup trackGroup = trackGroupArray.get(i);
            // Overrides are looked up by TrackGroup, and groups without an override are skipped.
            final TrackGroupInfo trackGroupInfo = (TrackGroupInfo) parameters.overrides.get(trackGroup);
            if (trackGroupInfo != null) {
                final TrackGroup group = trackGroupInfo.group;
                final TrackGroupInfo stored = (TrackGroupInfo) trackGroups.get(group.id);
                if (stored == null || (stored.tracks.isEmpty() && !trackGroupInfo.tracks.isEmpty())) {
                    trackGroups.put(group.id, trackGroupInfo);
                }
            }
        }
    }

    // Scores how closely the format's language matches the given one; higher is closer.
    public static int getLanguageMatchScore(final Format format, final String language, final boolean allowUndetermined) {
        // An exact match on the raw string scores 4 before any normalization. An empty query never
        // scores here.
        if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
            return 4;
        }
        final String queryLanguage = normalizeLanguage(language);
        final String formatLanguage = normalizeLanguage(format.language);
        if (formatLanguage != null && queryLanguage != null) {
            // A prefix match in either direction scores 3, as with en and en-US. Otherwise a
            // shared first subtag scores 2, as with en-GB and en-US, and anything else scores 0.
            // The prefix test is on raw strings, so a one-letter query prefixing a longer code
            // also scores 3.
            if (!formatLanguage.startsWith(queryLanguage) && !queryLanguage.startsWith(formatLanguage)) {
                int score;
                if (formatLanguage.split("-", 2)[0].equals(queryLanguage.split("-", 2)[0])) {
                    score = 2;
                } else {
                    score = 0;
                }
                return score;
            }
            return 3;
        } else {
            // A format with no usable language scores 1 only when allowUndetermined is set.
            if (allowUndetermined && formatLanguage == null) {
                return 1;
            }
            // Also reached when the query is null, empty or und but the format has a language.
            // That case scores 0.
            return 0;
        }
    }

    public static boolean isSupportedFormat(final int formatSupport, final boolean allowExceedsCapabilities) {
        // Only the low three bits are tested. 4 always passes and 3 passes only when
        // allowExceedsCapabilities is set. For example, 0x1C & 0x7 = 4 passes.
        final int maskedSupport = formatSupport & 0x7;
        return maskedSupport == 4 || (allowExceedsCapabilities && maskedSupport == 3);
    }

    /**
     * Maps null, empty and "und" to null and returns any other string unchanged, so callers can
     * treat an undetermined language as absent.
     */
    public static String normalizeLanguage(final String language) {
        String normalized;
        if (!TextUtils.isEmpty(language) && !TextUtils.equals(language, "und")) {
            normalized = language;
        } else {
            normalized = null;
        }
        return normalized;
    }

    /**
     * Builds candidate lists from every renderer whose track type is trackType and returns the
     * list the comparator ranks highest. Returns null when no candidate has a nonzero support
     * level.
     */
    public static Pair selectTracksForType(final int trackType, final RendererMapping rendererMapping, final int[][][] formatSupport, final TrackInfoFactory trackInfoFactory, final Comparator comparator) {
        final ArrayList candidateLists = new ArrayList();
        for (int i = 0; i < rendererMapping.rendererCount; ++i) {
            // Only renderers whose track type equals trackType contribute candidates.
            if (trackType == ((int[]) rendererMapping.rendererTrackTypes)[i]) {
                final TrackGroupArray trackGroupArray = ((TrackGroupArray[]) rendererMapping.trackGroupArrays)[i];
                for (int j = 0; j < trackGroupArray.length; ++j) {
                    final TrackGroup group = trackGroupArray.get(j);
                    // formatSupport is indexed by renderer and then by group, giving per-track
                    // support for this group. The factory must return at least group.length
                    // candidates, because k runs up to that length.
                    final ImmutableList candidates = trackInfoFactory.createCandidates(i, group, formatSupport[i][j]);
                    final int length = group.length;
                    final boolean[] merged = new boolean[length];
                    for (int k = 0; k < length; ++k) {
                        final TrackCandidate candidate = (TrackCandidate) candidates.get(k);
                        final int supportLevel = candidate.getSupportLevel();
                        // merged marks tracks already absorbed into an earlier list, so each track
                        // joins at most one list. Level 1 makes a single-track list. Any other
                        // nonzero level starts a list that pulls in later level-2 tracks
                        // compatible with it. Example: levels [2,1,2] with tracks 0 and 2
                        // compatible give lists [0,2] and [1].
                        if (!merged[k] && supportLevel != 0) {
                            AbstractCollection candidateList;
                            if (supportLevel == 1) {
                                candidateList = ImmutableList.of(candidate);
                            } else {
                                final ArrayList<TrackCandidate> compatible = new ArrayList<TrackCandidate>();
                                compatible.add(candidate);
                                for (int l = k + 1; l < length; ++l) {
                                    final TrackCandidate other = (TrackCandidate) candidates.get(l);
                                    if (other.getSupportLevel() == 2 && candidate.isCompatibleWith(other)) {
                                        compatible.add(other);
                                        merged[l] = true;
                                    }
                                }
                                candidateList = compatible;
                            }
                            candidateLists.add(candidateList);
                        }
                    }
                }
            }
        }
        if (candidateLists.isEmpty()) {
            return null;
        }
        // The comparator alone decides the winner across every renderer and group of this type.
        final List best = (List)Collections.max(candidateLists, comparator);
        final int[] trackIndices = new int[best.size()];
        for (int i = 0; i < best.size(); ++i) {
            trackIndices[i] = ((TrackCandidate)best.get(i)).trackIndex;
        }
        // Every list is built inside a single group, so the first candidate's group and reason
        // hold for all of its indices.
        final TrackCandidate trackCandidate = (TrackCandidate) best.get(0);
        return Pair.create(new TrackGroupSelection(0, trackCandidate.group, trackIndices), trackCandidate.reason);
    }

    /**
     * Decides under the lock whether the player should be notified, then sends the message after
     * leaving the lock. Notification happens only when channel counts are constrained, the context
     * is not a TV, the API level is 32 or above, and a spatializer exists and reports support.
     */
    public final void refreshSpatializer() {
        boolean notifyPlayer = false;
        synchronized (this.lock) {
            if (this.parameters.constrainAudioChannelCount && !this.spatializationSupported && MediaUtil.SDK_INT >= 32) {
                final Spatializer spatializer = this.spatializer;
                notifyPlayer = spatializer != null && spatializer.supported;
            }
        }
        if (notifyPlayer) {
            // player comes from BaseTrackSelector. When it is null, nothing is sent.
            final ExoPlayerInstance player = this.player;
            if (player != null) {
                player.handler.sendEmptyMessage(10);
            }
        }
    }
}
