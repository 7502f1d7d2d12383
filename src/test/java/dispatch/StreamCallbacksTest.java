/*
 * Tests PictureClickListener in the roles its constructors give it: RTSP session callbacks around
 * a Session, a header builder, an XML manifest parser, a failed route set and an OkHttp event
 * listener factory. The session is built with a supplier for the fallback channel factory and with
 * a PictureClickListener over a PlaybackState, and the tests read duration, seekability, liveness
 * and refresh counts from that state. Tracks are added by hand through track, and load outcomes
 * are fed straight into the listener to check retries, stored errors and the one-time switch to a
 * TCP channel.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import com.google.common.collect.ImmutableList;
import collect.TrackList;
import headers.MatrixTransform;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.Loader;
import manifest.Manifest;
import messaging.ConnectorMessageListener;
import okhttp3.Address;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rtsp.ChannelFactory;
import rtsp.ConnectionState;
import rtsp.Connector;
import rtsp.HttpLoadable;
import rtsp.PlaybackState;
import rtsp.Range;
import rtsp.Session;
import rtsp.TrackDescription;
import rtsp.TrackHolder;
import rtsp.TrackSource;
import rtsp.TrackTiming;

@RunWith(RobolectricTestRunner.class)
public class StreamCallbacksTest {
    private final PlaybackState state = new PlaybackState();
    /**
     * Returns null; only its identity matters, to show that replacement tracks take their
     * loadable's factory from this object.
     */
    private final ChannelFactory fallback = () -> null;
    private final Session session = new Session(() -> fallback, new PictureClickListener(state, 8));
    /**
     * Most tests send session callbacks through this listener.
     */
    private final PictureClickListener listener = new PictureClickListener(session, 7);

    private TrackHolder track(String uri) {
        // The new holder's index equals the current track count, and the holder and its source are
        // added to the session's two lists together, so the lists stay in step.
        TrackHolder holder = new TrackHolder(session, new TrackDescription(Uri.parse(uri)), session.tracks.size(), session.factory);
        session.tracks.add(holder);
        session.sources.add(holder.source);
        return holder;
    }

    @Test
    public void requestHeadersAreNormalisedAndKeptInOrder() {
        // Built from a user agent, a session id of "1234" and a CSeq of 2.
        PictureClickListener headers = new PictureClickListener("agent", "1234", 2);
        // Header names are matched without regard to case and rewritten in canonical form; each
        // line is split at its first colon only, so "SESSION:1234:5" gives "1234:5", and a line
        // with no colon is dropped.
        headers.addHeaders(Arrays.asList("cseq: 3", "SESSION:1234:5", "no colon here"));
        LinkedHashMap<String, Collection<String>> map = ((MatrixTransform) headers.target).headers;
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session"), Arrays.asList(map.keySet().toArray()));
        // The constructor's CSeq 2 comes before the added 3, and its Session "1234" before
        // "1234:5".
        assertEquals(Arrays.asList("2", "3"), map.get("CSeq"));
        assertEquals(Arrays.asList("1234", "1234:5"), map.get("Session"));
        // With a null session id, no Session header is created at all.
        assertFalse(((MatrixTransform) new PictureClickListener("agent", null, 1).target).headers.containsKey("Session"));
    }

    @Test
    public void loadErrorsAreStoredRetriedOrFailed() {
        TrackHolder holder = track("rtsp://h/a");
        IOException early = new IOException("early");
        // Before the session is connected, an error is stored in ioError and never retried.
        assertSame(Loader.DONT_RETRY, listener.onLoadError(holder.source.loadable, 0, 0, early, 1));
        assertSame(early, session.ioError);
        session.connected = true;
        // Once connected, an IOException caused by BindException is retried for error counts 0, 1
        // and 2 and given up at 3, without setting playbackError.
        IOException bind = new IOException(new BindException());
        for (int i = 0; i < 3; i++) {
            assertSame(Loader.RETRY, listener.onLoadError(holder.source.loadable, 0, 0, bind, i));
        }
        assertSame(Loader.DONT_RETRY, listener.onLoadError(holder.source.loadable, 0, 0, bind, 3));
        assertNull(session.playbackError);
        // Any other IOException fails playback with the track's URI as the message.
        listener.onLoadError(holder.source.loadable, 0, 0, new IOException("x"), 1);
        assertEquals("rtsp://h/a", session.playbackError.getMessage());
        ConnectionState channel = new ConnectionState(null);
        // A channel whose ConnectionState has a null listener does not retry the failed load.
        assertSame(Loader.DONT_RETRY, new PictureClickListener(channel, 9).onLoadError(new HttpLoadable(), 0, 0, early, 1));
        // An open channel that fails to receive tells its session.
        session.connector = new Connector(Uri.parse("rtsp://h"), listener);
        channel = new ConnectionState(new ConnectorMessageListener(session.connector));
        // The channel is opened before the failing load so that its error reaches the session,
        // which keeps the exception as the cause of playbackError.
        channel.open(null);
        new PictureClickListener(channel, 9).onLoadError(new HttpLoadable(), 0, 0, early, 1);
        assertSame(early, session.playbackError.getCause());
    }

    @Test
    public void completedLoadFallsBackToTcpOnce() throws IOException {
        TrackHolder live = track("rtsp://h/a");
        TrackHolder failed = track("rtsp://h/b");
        // This track is marked as failed before the load completes, so it must not be replaced.
        failed.failed = true;
        session.startPositionUs = 500;
        // Port 0 binds any free local port, giving the reconnect a real listening address.
        ServerSocket server = new ServerSocket(0);
        session.connector = new Connector(Uri.parse("rtsp://127.0.0.1:" + server.getLocalPort()), listener);
        session.connector.sessionId = "s";
        // A completed load on the live track triggers the TCP fallback: a new connection starts
        // and the live track is swapped for a new holder.
        listener.onLoadCompleted(live.source.loadable, 0, 0);
        server.close();
        // After the fallback, the session id is cleared and the new channel is open.
        assertTrue(session.fallbackTried);
        assertNull(session.connector.sessionId);
        assertFalse(session.connector.channel.closed);
        TrackHolder replaced = (TrackHolder) session.tracks.get(0);
        assertNotSame(live, replaced);
        assertSame(failed, session.tracks.get(1));
        // The replacement uses the fallback factory and starts at startPositionUs 500, and sources
        // hold only the replacement, not the failed track.
        assertSame(fallback, replaced.source.loadable.factory);
        assertEquals(500, replaced.loader.positionUs);
        assertEquals(Collections.singletonList(replaced.source), session.sources);
        assertEquals(1, live.retries);
        // A second completion does not replace the track again, because the fallback happens only
        // once.
        listener.onLoadCompleted(replaced.source.loadable, 0, 0);
        assertSame(replaced, session.tracks.get(0));

        Session noFallback = new Session(() -> null, null);
        noFallback.connector = new Connector(Uri.parse("rtsp://127.0.0.1:1"), new PictureClickListener(noFallback, 7));
        // When the supplier gives no factory, playback fails with the fixed message instead of
        // retrying; a null loadable is accepted here.
        new PictureClickListener(noFallback, 7).onLoadCompleted(null, 0, 0);
        assertEquals("No fallback data channel factory for TCP retry", noFallback.playbackError.getMessage());
    }

    @Test
    public void completedLoadDuringSeekRetriesOnlyItsTrack() {
        TrackHolder a = track("rtsp://h/a");
        TrackHolder b = track("rtsp://h/b");
        // While a seek is pending, a completed load retries only that track and does not start the
        // TCP fallback.
        session.seekTo(1000);
        listener.onLoadCompleted(b.source.loadable, 0, 0);
        assertEquals(0, a.retries);
        assertEquals(1, b.retries);
        assertFalse(session.fallbackTried);
    }

    @Test
    public void playbackStartSetsReadersAndSeeks() {
        TrackHolder a = track("rtsp://h/a");
        // Timing for track a only: a start timestamp of 90 and a sequence of 5.
        ImmutableList<Object> timings = ImmutableList.of(new TrackTiming(Uri.parse("rtsp://h/a"), 90, 5));
        session.seekTo(2000);
        // The start time of 77 and a's timing are written into a's reader and loadable, and the
        // pending seek is cleared without a refresh.
        listener.onPlaybackStarted(77, timings);
        assertEquals(90, a.source.loadable.reader.initialTimestamp);
        assertEquals(5, a.source.loadable.reader.initialSequence);
        assertEquals(77, a.source.loadable.seekTimeMs);
        assertFalse(session.isSeekPending());
        assertEquals(0, state.refreshes);
        track("rtsp://h/b");
        session.seekTo(3000);
        // Track b has no timing entry; this start refreshes the state once, marks a discontinuity,
        // clears the seek, and leaves a's seekTimeMs at 77.
        listener.onPlaybackStarted(78, timings);
        assertEquals(1, state.refreshes);
        assertTrue(session.discontinuityPending);
        assertFalse(session.isSeekPending());
        assertEquals(77, a.source.loadable.seekTimeMs);
    }

    @Test
    public void manifestStartsEveryTrackAndSetsDuration() {
        session.startPositionUs = 10;
        // Every listed track gets a holder whose loader starts at startPositionUs 10; the range
        // end of 5,000,000 µs becomes a duration of 5000 ms.
        listener.onManifestLoaded(new Range(0, 5_000_000), new TrackList(Arrays.asList(
                new TrackDescription(Uri.parse("rtsp://h/a")), new TrackDescription(Uri.parse("rtsp://h/b")))));
        assertEquals(2, session.tracks.size());
        assertEquals(10, ((TrackHolder) session.tracks.get(1)).loader.positionUs);
        assertEquals(5000, state.durationMs);
        assertTrue(state.seekable);
        assertFalse(state.live);
        // A range whose end is C.TIME_UNSET marks the stream as live.
        listener.onManifestLoaded(new Range(0, C.TIME_UNSET), new TrackList(Collections.emptyList()));
        assertTrue(state.live);
    }

    @Test
    public void readyAndPauseArePostedToTheSession() {
        listener.onReady();
        listener.onPause();
        // Both calls are posted, so nothing changes until the main looper runs.
        assertFalse(session.ready);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.ready && session.paused);
    }

    @Test
    public void xmlManifestIsParsedAndBadXmlFails() throws IOException {
        PictureClickListener parser = new PictureClickListener(16);
        Manifest manifest = (Manifest) parser.parse(Uri.parse("http://h/m.mpd"),
                new ByteArrayInputStream("<MPD type=\"static\"><Period/></MPD>".getBytes()));
        assertEquals("MPD", manifest.rootTag);
        assertEquals("static", manifest.attributes.get("type"));
        assertEquals(Collections.singletonList("Period"), manifest.elements);
        try {
            // Truncated XML surfaces as an IOException.
            parser.parse(Uri.parse("http://h/m.mpd"), new ByteArrayInputStream("<MPD><".getBytes()));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void failedRoutesAreForgottenAndCallsShareOneListener() {
        PictureClickListener routes = new PictureClickListener(17);
        Route route = new Route(new Address("h", 80, okhttp3.Dns.SYSTEM, javax.net.SocketFactory.getDefault(), null, null, null,
                okhttp3.Authenticator.NONE, null, Collections.singletonList(okhttp3.Protocol.HTTP_1_1),
                Collections.singletonList(okhttp3.ConnectionSpec.CLEARTEXT), java.net.ProxySelector.getDefault()),
                Proxy.NO_PROXY, new InetSocketAddress("127.0.0.1", 80));
        ((LinkedHashSet<Route>) routes.target).add(route);
        // Removing the route leaves the set empty.
        routes.removeFailedRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.target).isEmpty());
        PictureClickListener factory = new PictureClickListener(EventListener.NONE, 0);
        okhttp3.Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1/").build());
        // The factory returns the same EventListener for every call, but rejects a null call with
        // NullPointerException.
        assertSame(EventListener.NONE, factory.create(call));
        try {
            factory.create(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
