// Stand-in for the ad mediation SDK's event helper (not served here): fills the value array a
// bridge hands to the host.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public final class BridgeEvents {

    /** Puts an event id and its result type into the array under the given keys. */
    public static void putEvent(int event, SparseArray<Object> array, int eventKey, int typeKey, Class<?> type) {
        array.put(eventKey, event);
        array.put(typeKey, type);
    }
}
