/*
 * One final class serves as many unrelated callbacks, choosing its behaviour from the integer type
 * field and the object in target, which each handler casts to the class it expects. The int-only
 * constructor builds target itself: a SparseArray, a header builder, an XML parser factory, a
 * LinkedHashSet, or otherwise a LinkedHashMap. The two-argument constructor takes an existing
 * target. The RTSP handlers treat target as a Session: manifest loading creates and starts one
 * TrackHolder per track description, load completion either retries a seeking track or rebuilds
 * the tracks over a fallback channel once, and playback start seeds reader timestamps and resolves
 * pending seeks. Other handlers forward banner ad events to a mediation bridge, update selection
 * state in list screens, show cut times, and route edit progress, success and failure to an
 * activity.
 */
package dispatch;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeEvents;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.ve.audio.AudioFormatAdapter;
import com.valtaza.ve.audio.AudioPlayerActivity;
import com.valtaza.ve.audio.ExtractAudioOperationFragment;
import com.valtaza.ve.audio.VideoExtractAudioActivity;
import com.valtaza.ve.cut.CutOperationFragment;
import com.valtaza.ve.databinding.FragmentVeCutOperationBinding;
import com.valtaza.ve.filter.FilterAdapter;
import com.valtaza.ve.filter.FilterOperationFragment;
import com.valtaza.ve.format.FmtConvertOperationFragment;
import com.valtaza.ve.format.VideoFormatAdapter;
import com.valtaza.ve.gif.ShowGifActivity;
import com.valtaza.ve.gif.VideoGifActivity;

import flc.ast.activity.SeePictureActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Route;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;

import messaging.ConnectorMessageListener;
import extract.SliderListener;
import extract.AdEvent;
import extract.TrackInfo;
import com.google.common.collect.ImmutableList;
import collect.HeaderValidator;
import collect.TrackList;
import timeutil.TimeFormat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;
import com.google.android.exoplayer2.upstream.Loader.Loadable;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import loader.ResponseListener;
import loader.TrackListener;
import rtsp.HeaderNames;
import rtsp.Session;
import rtsp.SessionTask;
import rtsp.TrackHolder;
import rtsp.TrackSource;
import rtsp.RtspLoadable;
import rtsp.Connector;
import rtsp.ConnectionState;
import rtsp.HttpLoadable;
import rtsp.PlaybackState;
import rtsp.TrackTiming;
import rtsp.TrackDescription;
import rtsp.Range;
import rtsp.ChannelFactory;
import rtsp.RtpReader;
import failure.Failure;
import events.PauseListener;
import lifecycle.ReadyListener;
import refresh.RefreshListener;
import ads.AdCallbackListener;
import manifest.ManifestParser;
import callback.CallbackListener;
import effect.FilterItem;
import effect.FilterListener;
import viewing.ViewListener;
import seek.SeekListener;
import select.SelectListener;
import clip.ClipVideoListener;
import selection.SelectionListener;
import parsing.ErrorFactory;
import app.util.MediaUtil;
import headers.MatrixTransform;
import app.model.VideoBean;

public final class PictureClickListener
implements UnifiedBannerADListener,
GDTAppDialogClickListener,
OnItemClickListener,
SliderListener,
TrackListener,
Loader.Callback<Loadable>,
PauseListener,
ReadyListener,
ParsingLoadable.Parser<Object>,
RefreshListener,
EventListener.Factory,
ResponseListener,
AdCallbackListener,
CallbackListener,
FilterListener,
ViewListener,
SeekListener,
SelectListener,
ClipVideoListener,
SelectionListener{
    /**
     * Selects which branch of the switch-based handlers runs, and it must match the class of
     * target, because handlers cast target without checking. For example, type 7 handlers expect a
     * Session, and type 12 handlers expect an enclosing PictureClickListener whose own target is
     * the extract-audio activity.
     */
    public int type;
    /**
     * The receiver for every handler. Its runtime class depends on which callbacks this instance
     * is registered for, and a mismatch only shows up as a ClassCastException when a handler runs.
     */
    public final Object target;

    /**
     * Nothing is checked here, so the caller is responsible for pairing a type with a target of
     * the class that type's handlers cast to.
     */
    public PictureClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a request header set by using type 6, which makes target a MatrixTransform.
     * User-Agent and CSeq are always added; Session is added only when sessionId is non-null. For
     * example, sequence 3 stores the CSeq value "3".
     */
    public PictureClickListener(String userAgent, String sessionId, int sequence) {
        this(6);
        this.addHeader("User-Agent", userAgent);
        this.addHeader("CSeq", String.valueOf(sequence));
        if (sessionId != null) {
            this.addHeader("Session", sessionId);
        }
    }

    /**
     * Types 3, 6, 16 and 17 get their own target. Every other value falls through to a
     * LinkedHashMap.
     */
    public PictureClickListener(int type) {
        // Each branch below assigns the final target exactly once and returns; the type 16 branch
        // instead throws if it cannot assign.
        this.type = type;
        switch (type) {
            case 3: {
                this.target = new SparseArray<>();
                return;
            }
            case 6: {
                this.target = new MatrixTransform(7);
                return;
            }
            case 16: {
                try {
                    // A factory creation failure is wrapped in an unchecked exception, so type 16
                    // construction either yields a usable factory or throws.
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                }
                catch (XmlPullParserException xmlPullParserException) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", xmlPullParserException);
                }
            }
            case 17: {
                this.target = new LinkedHashSet<>();
                return;
            }
            default: {
                // Initial capacity 5, load factor 1.0, and accessOrder false, so iteration follows
                // the order in which keys were first inserted.
                this.target = new LinkedHashMap<>(5, 1.0f, false);
                return;
            }
        }
    }

    /**
     * Requires target to be a MatrixTransform, as built for type 6. The name is trimmed and
     * normalized before validation, and the value is trimmed. Values are appended, never replaced,
     * so a header given twice keeps both values in insertion order.
     */
    public void addHeader(String name, String value) {
        String normalizedName = HeaderNames.normalize(name.trim());
        String trimmedValue = value.trim();
        MatrixTransform builder = (MatrixTransform) this.target;
        HeaderValidator.validate(normalizedName, trimmedValue);
        LinkedHashMap<String, Collection<String>> headers = builder.headers;
        // The first value for a name creates a new ArrayList and stores it under that name before
        // the value is added.
        Collection collection = (Collection) headers.get(normalizedName);
        if (collection == null) {
            collection = new ArrayList<>();
            headers.put(normalizedName, collection);
        }
        collection.add(trimmedValue);
    }

    /**
     * Each line is split once, at the first colon followed by at most one whitespace character.
     * For example, "CSeq: 4" gives "CSeq" and "4", and "Range:npt=0-" gives "Range" and "npt=0-".
     * Lines with no colon produce one part and are skipped.
     */
    public void addHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
        // Only type 7 does work on completion; the target is a Session and the loadable an
        // RtspLoadable.
        switch (this.type) {
            case 7: {
                RtspLoadable rtspLoadable = (RtspLoadable) loadable;
                Session session = (Session) this.target;
                // While a seek is pending, only the holder whose source owns the completed
                // loadable is retried. The linear scan stops at the first match and does nothing
                // if there is none.
                if (session.isSeekPending()) {
                    int i = 0;
                    while (true) {
                        ArrayList tracks = session.tracks;
                        if (i >= tracks.size()) {
                            return;
                        }
                        TrackHolder holder = (TrackHolder) tracks.get(i);
                        if (holder.source.loadable == rtspLoadable) {
                            holder.retry();
                            return;
                        }
                        i++;
                    }
                }
                // The fallback runs at most once per session, because fallbackTried is set at the
                // end even when the rebuild could not happen.
                if (!session.fallbackTried) {
                    Connector connector = session.connector;
                    int i = 0;
                    try {
                        // The connector is closed and reopened on a fresh socket to the same uri
                        // under a new ConnectionState. Its session id, started flag and keep-alive
                        // monitor are then reset. An IOException here is stored as a playback
                        // error on the connector's callback Session instead of propagating.
                        connector.close();
                        (connector.channel = new ConnectionState(new ConnectorMessageListener(connector))).open(connector.openSocket(connector.uri));
                        connector.sessionId = null;
                        connector.sessionStarted = false;
                        connector.keepAliveMonitor = null;
                    } catch (IOException e) {
                        Failure failure = new Failure(e);
                        ((Session) connector.callback.target).playbackError = failure;
                    }
                    // A null fallback factory skips the rebuild and records a playback error, but
                    // the tracks remain as they were.
                    ChannelFactory fallbackFactory = session.factory.create();
                    if (fallbackFactory == null) {
                        session.playbackError = new Failure("No fallback data channel factory for TCP retry");
                    } else {
                        ArrayList tracks;
                        ArrayList newTracks = new ArrayList<>((tracks = session.tracks).size());
                        ArrayList sources;
                        ArrayList newSources = new ArrayList<>((sources = session.sources).size());
                        // Each non-failed track gets a replacement holder at the same index using
                        // the fallback factory, and its loader starts at once from
                        // startPositionUs. Failed holders are carried over unchanged. A
                        // replacement source joins the new source list only if the old source was
                        // in the old one, so the selection survives the swap.
                        for (int j = 0; j < tracks.size(); j++) {
                            TrackHolder holder = (TrackHolder) tracks.get(j);
                            if (!holder.failed) {
                                TrackSource source;
                                TrackHolder newHolder = new TrackHolder(session, (source = holder.source).description, j, fallbackFactory);
                                newTracks.add(newHolder);
                                TrackSource newSource = newHolder.source;
                                RtspLoadable newLoadable = newSource.loadable;
                                newHolder.loader.load(newLoadable, session.startPositionUs, 0);
                                if (sources.contains(source)) {
                                    newSources.add(newSource);
                                }
                            } else {
                                newTracks.add(holder);
                            }
                        }
                        // A snapshot of the old holders is copied before both lists are replaced
                        // in place. Each old holder is then retried, with the loop starting from
                        // the i declared above, which is still 0.
                        ImmutableList oldTracks = ImmutableList.copyOf(tracks);
                        tracks.clear();
                        tracks.addAll(newTracks);
                        sources.clear();
                        sources.addAll(newSources);
                        for (; i < oldTracks.size(); i++) {
                            ((TrackHolder) oldTracks.get(i)).retry();
                        }
                    }
                    session.fallbackTried = true;
                }
                return;
            }
            default: {
                // Other types only cast the loadable, so a non-HttpLoadable argument throws a
                // ClassCastException.
                HttpLoadable httpLoadable = (HttpLoadable) loadable;
                return;
            }
        }
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
        // Cancellation changes no state for either type; each branch only casts the loadable.
        switch (this.type) {
            case 7: {
                RtspLoadable rtspLoadable = (RtspLoadable) loadable;
                return;
            }
            default: {
                HttpLoadable httpLoadable = (HttpLoadable) loadable;
                return;
            }
        }
    }

    /**
     * First, the uri paths of all timings are collected. Any selected source whose path is missing
     * marks the shared PlaybackState as not seekable and refreshes it. If a seek was pending, all
     * three seek positions are also dropped and a discontinuity is flagged.
     */
    public void onPlaybackStarted(long startTimeMs, ImmutableList timings) {
        ArrayList paths = new ArrayList<>(timings.size());
        for (int i = 0; i < timings.size(); i++) {
            String path = ((TrackTiming) timings.get(i)).uri.getPath();
            paths.add(path);
        }
        for (int i = 0; i < ((Session) this.target).sources.size(); i++) {
            if (!paths.contains(((TrackSource) ((Session) this.target).sources.get(i)).loadable.description.uri.getPath())) {
                PlaybackState state = (PlaybackState) ((Session) this.target).listener.target;
                state.seekable = false;
                state.refresh();
                if (((Session) this.target).isSeekPending()) {
                    Session session = (Session) this.target;
                    session.discontinuityPending = true;
                    // C.TIME_UNSET is used throughout as the "no value" marker for times.
                    session.pendingSeekUs = C.TIME_UNSET;
                    session.requestedSeekUs = C.TIME_UNSET;
                    session.retrySeekUs = C.TIME_UNSET;
                }
            }
        }
        // Second, each timing is matched by full uri to the first non-failed track. A reader that
        // has not started takes the timing's timestamp (unless it is TIME_UNSET) and its sequence
        // number as starting values, so a running reader is never overwritten.
        for (int i = 0; i < timings.size(); i++) {
            TrackTiming timing = (TrackTiming) timings.get(i);
            Session session = (Session) this.target;
            Uri uri = timing.uri;
            int index = 0;
            RtspLoadable loadable;
            while (true) {
                ArrayList tracks = session.tracks;
                if (index >= tracks.size()) {
                    loadable = null;
                    break;
                }
                if (!((TrackHolder) tracks.get(index)).failed) {
                    TrackSource source = ((TrackHolder) tracks.get(index)).source;
                    if (source.loadable.description.uri.equals(uri)) {
                        loadable = source.loadable;
                        break;
                    }
                }
                index++;
            }
            if (loadable != null) {
                long timestamp = timing.timestamp;
                if (timestamp != C.TIME_UNSET) {
                    RtpReader reader = loadable.reader;
                    if (!reader.started) {
                        loadable.reader.initialTimestamp = timestamp;
                    }
                }
                int sequenceNumber = timing.sequenceNumber;
                RtpReader reader = loadable.reader;
                if (!reader.started) {
                    loadable.reader.initialSequence = sequenceNumber;
                }
                // When the pending seek equals the requested one, the matched loadable also
                // records this start time and the timing's timestamp as its seek reference.
                if (((Session) this.target).isSeekPending()) {
                    Session pendingSession = (Session) this.target;
                    if (pendingSession.pendingSeekUs == pendingSession.requestedSeekUs) {
                        long seekTimestamp = timing.timestamp;
                        loadable.seekTimeMs = startTimeMs;
                        loadable.seekTimestamp = seekTimestamp;
                    }
                }
            }
        }
        // Finally, a pending seek is either completed or superseded. If pending equals requested,
        // both are cleared. Otherwise only pending is cleared and the newer position is sought;
        // for example, pending 5_000_000 with requested 8_000_000 calls seekTo(8_000_000).
        if (((Session) this.target).isSeekPending()) {
            Session session = (Session) this.target;
            long pendingSeek = session.pendingSeekUs;
            long requestedSeek = session.requestedSeekUs;
            if (pendingSeek == requestedSeek) {
                session.pendingSeekUs = C.TIME_UNSET;
                session.requestedSeekUs = C.TIME_UNSET;
                return;
            }
            session.pendingSeekUs = C.TIME_UNSET;
            session.seekTo(requestedSeek);
            return;
        }
        // With no seek pending, a stored retry position is sought once and then cleared, so the
        // next playback start does not repeat it.
        Session session = (Session) this.target;
        long retrySeek = session.retrySeekUs;
        if (retrySeek != C.TIME_UNSET) {
            session.seekTo(retrySeek);
            ((Session) this.target).retrySeekUs = C.TIME_UNSET;
        }
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        // Type 7 errors are handled in three ways. Before the session is connected, the error is
        // only stored as ioError. After that, a BindException cause is retried while retryCount,
        // checked before increment, is below 3: values 0, 1 and 2 retry and the fourth such error
        // stops. Any other error becomes a playback error carrying the track uri.
        switch (this.type) {
            case 7: {
                RtspLoadable rtspLoadable = (RtspLoadable) loadable;
                Session session = (Session) this.target;
                if (!session.connected) {
                    session.ioError = error;
                } else if (error.getCause() instanceof BindException) {
                    if (session.retryCount++ < 3) {
                        return Loader.RETRY;
                    }
                } else {
                    session.playbackError = new Failure(rtspLoadable.description.uri.toString(), error);
                }
                return Loader.DONT_RETRY;
            }
            default: {
                HttpLoadable httpLoadable = (HttpLoadable) loadable;
                // Here target is a ConnectionState, and a receive failure reaches its listener
                // only while it is not closed. This path never retries.
                if (!((ConnectionState) this.target).closed) {
                    ConnectorMessageListener listener = ((ConnectionState) this.target).listener;
                    listener.onReceivingFailed(error);
                }
                return Loader.DONT_RETRY;
            }
        }
    }

    public void setError(IOException cause, String message) {
        // The cause is attached only when non-null, so a null cause yields an IOException that
        // carries just the message.
        IOException error = cause == null ? new IOException(message) : new IOException(message, cause);
        ((Session) this.target).ioError = error;
    }

    /**
     * Creates one TrackHolder per description, indexed by its position, adds it to the session,
     * and starts its loader from startPositionUs. An empty list loads nothing but still updates
     * the playback state.
     */
    public void onManifestLoaded(Range range, TrackList trackList) {
        int i = 0;
        Session session;
        while (true) {
            int count = trackList.count;
            session = (Session) this.target;
            if (i >= count) {
                break;
            }
            TrackDescription description = (TrackDescription) trackList.get(i);
            TrackHolder trackHolder = new TrackHolder(session, description, i, session.factory);
            session.tracks.add(trackHolder);
            RtspLoadable loadable = trackHolder.source.loadable;
            trackHolder.loader.load(loadable, session.startPositionUs, 0);
            i++;
        }
        // The session's listener holds the PlaybackState. The duration passed to usToMs is endUs
        // minus startUs; for example, 0 and 90_000_000 pass 90_000_000. An end of TIME_UNSET marks
        // the stream live and not seekable, and buffering is cleared before the refresh.
        PictureClickListener listener = session.listener;
        long startUs = range.startUs;
        long endUs = range.endUs;
        long durationMs = MediaUtil.usToMs(endUs - startUs);
        PlaybackState state = (PlaybackState) listener.target;
        state.durationMs = durationMs;
        state.seekable = !(endUs == C.TIME_UNSET);
        state.live = endUs == C.TIME_UNSET;
        state.buffering = false;
        state.refresh();
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        try {
            // A fresh parser is created on each call from the type 16 factory. A null encoding
            // leaves encoding detection to the parser.
            XmlPullParser parser = ((XmlPullParserFactory)this.target).newPullParser();
            parser.setInput(input, null);
            return new ManifestParser(uri.toString()).parse(parser);
        }
        catch (XmlPullParserException xmlPullParserException) {
            // XML errors are rethrown as whatever ErrorFactory.create builds from a null message
            // and the parser exception.
            throw ErrorFactory.create(null, xmlPullParserException);
        }
    }

    @Override
    public void onReady() {
        // The task is posted to the session handler rather than run inline, with argument 1;
        // onPause posts the same task class with 0.
        Session session = (Session) this.target;
        session.handler.post(new SessionTask(session, 1));
    }

    @Override
    public void onNoAD(AdError adError) {
        // The reported flag lets only the first of onNoAD or onADReceive reach the bidder. A null
        // error is reported with code -1 and a fixed message.
        BannerBridge bridge = (BannerBridge) this.target;
        if (!bridge.reported) {
            bridge.reported = true;
            bridge.request.bidder.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                    adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
        }
    }

    @Override
    public void onADExposure() {
        // Exposure is forwarded as event 1008 in a SparseArray, and only when the mediation ad
        // object exists. The click, close and leave-app handlers follow the same pattern with
        // their own event codes.
        MediationBaseAdBridge bridge = (BannerBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            BridgeEvents.putEvent(1008, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onADClicked() {
        // Same forwarding as exposure, using event 1009.
        MediationBaseAdBridge bridge = (BannerBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            BridgeEvents.putEvent(1009, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onADClosed() {
        // Same forwarding as exposure, using event 1014.
        MediationBaseAdBridge bridge = (BannerBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            BridgeEvents.putEvent(1014, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onADReceive() {
        // A price is set only when a banner view exists. Client bidding stores the eCPM, with
        // values of zero or below stored as 0.0, so -1 becomes 0.0. Multi-bidding stores the eCPM
        // level instead. Success is reported to the bidder even when there is no banner.
        BannerBridge bridge = (BannerBridge) this.target;
        if (!bridge.reported) {
            bridge.reported = true;
            UnifiedBannerView banner = bridge.banner;
            BannerRequest request = bridge.request;
            if (banner != null) {
                if (request.bidder.isClientBidding()) {
                    int ecpm = bridge.banner.getECPM();
                    bridge.setCpm(ecpm > 0 ? ecpm : 0.0);
                } else if (request.bidder.isMultiBidding()) {
                    bridge.setCpmLevel(bridge.banner.getECPMLevel());
                }
            }
            request.bidder.notifyAdSuccess(bridge, bridge.mGMAd);
        }
    }

    @Override
    public void onADLeftApplication() {
        // Same forwarding as exposure, using event 1016.
        MediationBaseAdBridge bridge = (BannerBridge) this.target;
        if (bridge.mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            BridgeEvents.putEvent(1016, array, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public void onButtonClick(int button) {
        // Passes the clicked button index under key 8095 together with event 8212. Nothing happens
        // when the config or its init callback is missing.
        InitBridge bridge = (InitBridge) this.target;
        MediationInitConfig config = bridge.config;
        if (config != null && config.getInitCallback() != null) {
            SparseArray<Object> array = new SparseArray<>();
            BridgeEvents.putEvent(8212, array, -99999987, -99999985, Void.class);
            array.put(8095, button);
            bridge.config.getInitCallback().apply(array);
        }
    }

    /**
     * startTime and endTime are the cut start and end. Both are shown and stored on every move,
     * because either handle can change the pair.
     */
    @Override
    public void clipLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {
        ((FragmentVeCutOperationBinding)((CutOperationFragment)this.target).mDataBinding).tvCutStart.setText(TimeFormat.format(startTime));
        ((FragmentVeCutOperationBinding)((CutOperationFragment)this.target).mDataBinding).tvCutEnd.setText(TimeFormat.format(endTime));
        ((CutOperationFragment)this.target).mCutStartTime = startTime;
        ((CutOperationFragment)this.target).mCutEndTime = endTime;
    }

    /**
     * Behaves exactly like the left handle: duration, position and offset are ignored.
     */
    @Override
    public void clipRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {
        ((FragmentVeCutOperationBinding)((CutOperationFragment)this.target).mDataBinding).tvCutStart.setText(TimeFormat.format(startTime));
        ((FragmentVeCutOperationBinding)((CutOperationFragment)this.target).mDataBinding).tvCutEnd.setText(TimeFormat.format(endTime));
        ((CutOperationFragment)this.target).mCutStartTime = startTime;
        ((CutOperationFragment)this.target).mCutEndTime = endTime;
    }

    /**
     * The crop and split slider callbacks take no action for this listener.
     */
    @Override
    public void cropFirstLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }

    @Override
    public void cropFirstRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }

    @Override
    public void cropSecondLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }

    @Override
    public void cropSecondRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }

    @Override
    public EventListener create(Call call) {
        // Every call receives the same EventListener held in target; the call argument is only
        // checked for null.
        Objects.requireNonNull(call, "call");
        return (EventListener)this.target;
    }

    @Override
    public void onPause() {
        Session session = (Session) this.target;
        // Posts the session task with argument 0, the counterpart of the 1 posted by onReady.
        session.handler.post(new SessionTask(session, 0));
    }

    @Override
    public void onAdCallback(AdEvent adEvent) {
    }

    @Override
    public TrackInfo getSelectedTrack(int index, int group) {
        // index is a position in the session's track list.
        TrackHolder holder = (TrackHolder) ((Session) this.target).tracks.get(index);
        // The group argument is ignored, and an index outside the track list throws.
        return holder.trackInfo;
    }

    @Override
    public void onFailure() {
        // For type 12, target is a wrapping PictureClickListener whose target is the extract-audio
        // activity; its dialog is dismissed and a toast shows a string resource. Any other type
        // reports the failure to the GIF activity with a resource message.
        switch (this.type) {
            case 12: {
                PictureClickListener outer = (PictureClickListener) this.target;
                ((VideoExtractAudioActivity) outer.target).dismissDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(TextUtils.isEmpty(null)
                        ? ((VideoExtractAudioActivity) outer.target).getString(2131886960) : null);
                return;
            }
            default: {
                VideoGifActivity activity = (VideoGifActivity) this.target;
                activity.onEditFailure(null, activity.getString(2131886952));
                return;
            }
        }
    }

    public synchronized void removeFailedRoute(Route route) {
        // Runs synchronized on this listener. Removing a route from the type 17 set does nothing
        // when the route is absent.
        Objects.requireNonNull(route, "route");
        ((LinkedHashSet)this.target).remove(route);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.type) {
            // Types 4 and 5 behave alike. In flag mode 1, the tapped item's url is written to a
            // static field of the viewer activity before that activity starts, because the Intent
            // carries no extras. Otherwise the item's selected flag toggles and the whole list
            // redraws.
            case 4: {
                PictureFragment fragment = (PictureFragment) this.target;
                if (PictureFragment.getFlag(fragment) == 1) {
                    SeePictureActivity.imageUrl = ((VideoBean) PictureFragment.getPictureAdapter(fragment).getItem(position)).videoUrl;
                    fragment.startActivity(new Intent(fragment.mContext, SeePictureActivity.class));
                } else {
                    ((VideoBean) PictureFragment.getPictureAdapter(fragment).getItem(position)).selected = !((VideoBean) PictureFragment.getPictureAdapter(fragment).getItem(position)).selected;
                    PictureFragment.getPictureAdapter(fragment).notifyDataSetChanged();
                }
                return;
            }
            case 5: {
                VideoFragment fragment = (VideoFragment) this.target;
                if (VideoFragment.getFlag(fragment) == 1) {
                    SeeVideoActivity.tmpVideoPath = ((VideoBean) VideoFragment.getVideoAdapter(fragment).getItem(position)).videoUrl;
                    fragment.startActivity(new Intent(fragment.mContext, SeeVideoActivity.class));
                } else {
                    ((VideoBean) VideoFragment.getVideoAdapter(fragment).getItem(position)).selected = !((VideoBean) VideoFragment.getVideoAdapter(fragment).getItem(position)).selected;
                    VideoFragment.getVideoAdapter(fragment).notifyDataSetChanged();
                }
                return;
            }
            case 11: {
                ExtractAudioOperationFragment fragment = (ExtractAudioOperationFragment) this.target;
                AudioFormatAdapter formatAdapter = fragment.mFormatAdapter;
                // The format and filter pickers redraw only when the selection moves, but they
                // always store the tapped item, so tapping the selected row again re-applies it.
                if (formatAdapter.selectedPosition != position) {
                    formatAdapter.selectedPosition = position;
                    formatAdapter.notifyDataSetChanged();
                }
                fragment.mSelAudioFormat = (AudioFormat) fragment.mFormatAdapter.getItem(position);
                fragment.updateSelFormatView(fragment.mSelAudioFormat);
                return;
            }
            case 20: {
                // Type 20 reads the item from, and updates, the adapter passed to this call rather
                // than one held by the fragment.
                FilterItem item = (FilterItem) baseQuickAdapter.getItem(position);
                ((FilterOperationFragment) this.target).mSelFilterItem = item;
                FilterAdapter filterAdapter = (FilterAdapter) baseQuickAdapter;
                if (filterAdapter.selectedPosition != position) {
                    filterAdapter.selectedPosition = position;
                    filterAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Every type not listed above is treated as the format-convert fragment.
                FmtConvertOperationFragment fragment = (FmtConvertOperationFragment) this.target;
                VideoFormatAdapter formatAdapter = fragment.mFormatAdapter;
                if (formatAdapter.selectedPosition != position) {
                    formatAdapter.selectedPosition = position;
                    formatAdapter.notifyDataSetChanged();
                }
                fragment.mSelVideoFormat = (VideoFormat) fragment.mFormatAdapter.getItem(position);
                fragment.updateSelFormatView(fragment.mSelVideoFormat);
                return;
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        switch (this.type) {
            case 12: {
                // Type 12 reaches the activity through the wrapped listener, and the progress is
                // shown with a percent sign; for example, 42 becomes "42%".
                VideoExtractAudioActivity activity = (VideoExtractAudioActivity) ((PictureClickListener) this.target).target;
                activity.showDialog(activity.getString(2131886968, progress + "%"));
                return;
            }
            default:
                ((VideoGifActivity) this.target).onEditProgress(progress);
                return;
        }
    }

    @Override
    public void onSuccess(String path) {
        // An activity started for a result opens the player or GIF viewer for a result with
        // request code 1 and stays open. Otherwise it opens the viewer and then finishes itself.
        switch (this.type) {
            case 12: {
                PictureClickListener outer = (PictureClickListener) this.target;
                ((VideoExtractAudioActivity) outer.target).dismissDialog();
                if (((VideoExtractAudioActivity) outer.target).hasReqRet) {
                    AudioPlayerActivity.startForRet((VideoExtractAudioActivity) outer.target, path, 1);
                } else {
                    AudioPlayerActivity.start((VideoExtractAudioActivity) outer.target, path);
                    ((VideoExtractAudioActivity) outer.target).finish();
                }
                return;
            }
            default: {
                VideoGifActivity activity = (VideoGifActivity) this.target;
                activity.dismissDialog();
                if (activity.hasReqRet) {
                    ShowGifActivity.startForRet(activity, path, 1);
                } else {
                    ShowGifActivity.start(activity, path);
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * Split handle moves are ignored, like the crop handles.
     */
    @Override
    public void splitFirstSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }

    @Override
    public void splitSecondSliderChange(long duration, long startTime, long endTime, long position, long offset) {
    }
}
