/*
 * Tests PictureClickListener as an ad callback on a BannerBridge whose BannerRequest reports to a
 * bidder that records each outcome as a string in told. The tests check that only the first
 * outcome reaches the bidder, how the bridge's price fields change when an ad is received, that ad
 * events are forwarded as SparseArrays once mGMAd is set, and that a dialog button index is
 * forwarded through an InitBridge's config.
 */
package dispatch;

import static org.junit.Assert.*;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    private final List<String> told = new ArrayList<>();
    /**
     * Both bidding flags come from this one field, and it is read on each call, so a test can
     * switch the mode partway through.
     */
    private boolean clientBidding = true;
    private final BannerRequest request = new BannerRequest(new BannerRequest.Bidder() {
        public boolean isClientBidding() { return clientBidding; }
        public boolean isMultiBidding() { return !clientBidding; }
        public void notifyAdFailed(int code, String message) { told.add("failed " + code + " " + message); }
        public void notifyAdSuccess(MediationBaseAdBridge bridge, MediationBaseAdBridge.Bridge ad) { told.add("success"); }
    });
    private final BannerBridge bridge = new BannerBridge(request);
    private final PictureClickListener listener = new PictureClickListener(bridge, 0);
    /**
     * Collects every SparseArray handed to an attached callback.
     */
    private final List<SparseArray<Object>> events = new ArrayList<>();

    @Test
    public void onlyTheFirstOutcomeReachesTheBidder() {
        listener.onNoAD(new AdError(4001, "none"));
        // A receive after the failure and a second failure are both ignored; told keeps the single
        // first entry.
        listener.onADReceive();
        listener.onNoAD(null);
        assertEquals(List.of("failed 4001 none"), told);

        BannerBridge other = new BannerBridge(request);
        // A fresh bridge reports its own first outcome; a null error becomes code -1 with a fixed
        // message.
        new PictureClickListener(other, 0).onNoAD(null);
        assertEquals("failed -1 位置错误", told.get(1));
    }

    @Test
    public void receivedAdIsPricedAndReported() {
        bridge.banner = new UnifiedBannerView(RuntimeEnvironment.getApplication());
        bridge.cpm = 9;
        // Receiving an ad resets cpm from 9 to 0.0; the second receive does not notify the bidder
        // again.
        listener.onADReceive();
        listener.onADReceive();
        assertEquals(0.0, bridge.cpm, 0);
        assertEquals(List.of("success"), told);

        clientBidding = false;
        BannerBridge multi = new BannerBridge(request);
        multi.banner = bridge.banner;
        multi.cpmLevel = "x";
        // In multi bidding mode, receiving an ad clears cpmLevel to null.
        new PictureClickListener(multi, 0).onADReceive();
        assertNull(multi.cpmLevel);
    }

    @Test
    public void adEventsAreForwardedOnceAnAdIsAttached() {
        // With no mGMAd attached this exposure is dropped, which is why only four events are
        // counted.
        listener.onADExposure();
        bridge.mGMAd = values -> events.add(values);
        listener.onADExposure();
        listener.onADClicked();
        listener.onADClosed();
        listener.onADLeftApplication();
        assertEquals(4, events.size());
        // The values expected under key -99999987, in call order; every event also carries
        // Void.class under key -99999985.
        int[] ids = {1008, 1009, 1014, 1016};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], events.get(i).get(-99999987));
            assertEquals(Void.class, events.get(i).get(-99999985));
        }
    }

    @Test
    public void dialogButtonIsForwardedWithItsIndex() {
        // A null config and a config with a null callback both drop the click without throwing;
        // only the third call reaches events, with index 2 under key 8095.
        new PictureClickListener(new InitBridge(null), 0).onButtonClick(1);
        new PictureClickListener(new InitBridge(new MediationInitConfig(null)), 0).onButtonClick(1);
        new PictureClickListener(new InitBridge(new MediationInitConfig(values -> events.add(values))), 0).onButtonClick(2);
        assertEquals(1, events.size());
        assertEquals(8212, events.get(0).get(-99999987));
        assertEquals(2, events.get(0).get(8095));
    }
}
