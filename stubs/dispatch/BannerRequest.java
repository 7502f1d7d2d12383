// Stand-in for the ad mediation SDK (not served here): the host hands in its bridges.
package dispatch;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class BannerRequest {

    /** The host's bidder that hears the outcome of a load. */
    public interface Bidder {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdFailed(int code, String message);

        void notifyAdSuccess(MediationBaseAdBridge bridge, MediationBaseAdBridge.Bridge ad);
    }

    public final Bidder bidder;

    public BannerRequest(Bidder bidder) {
        this.bidder = bidder;
    }
}
