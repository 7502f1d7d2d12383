// Stand-in for the ad mediation SDK (not served here): the host hands in its bridges.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public class MediationBaseAdBridge {

    /** The host's side of a bridge: takes an event as a value array. */
    public interface Bridge {
        Object apply(SparseArray<Object> values);
    }

    public Bridge mGMAd;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
