// Stand-in for the ad mediation SDK (not served here): the host hands in its bridges.
package dispatch;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitBridge {
    public final MediationInitConfig config;

    public InitBridge(MediationInitConfig config) {
        this.config = config;
    }
}
