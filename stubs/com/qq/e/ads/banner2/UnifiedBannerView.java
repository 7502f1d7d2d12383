// Stand-in for the GDT ad SDK (not served here): no ad is ever loaded.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    public UnifiedBannerView(Context context) {
        super(context);
    }

    /** No ad is loaded here, so no price is known. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
