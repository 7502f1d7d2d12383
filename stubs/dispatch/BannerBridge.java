// Stand-in for the ad mediation SDK (not served here): the host hands in its bridges.
package dispatch;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerBridge extends MediationBaseAdBridge {
    public boolean reported;
    public final BannerRequest request;
    public UnifiedBannerView banner;

    public BannerBridge(BannerRequest request) {
        this.request = request;
    }
}
