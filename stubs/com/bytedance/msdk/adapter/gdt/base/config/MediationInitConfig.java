// Stand-in for the ad mediation SDK (not served here): the host hands in its bridges.
package com.bytedance.msdk.adapter.gdt.base.config;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class MediationInitConfig {
    private final MediationBaseAdBridge.Bridge initCallback;

    public MediationInitConfig(MediationBaseAdBridge.Bridge initCallback) {
        this.initCallback = initCallback;
    }

    public MediationBaseAdBridge.Bridge getInitCallback() {
        return initCallback;
    }
}
