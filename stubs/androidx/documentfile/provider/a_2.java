// Stand-in for the ad mediation SDK's event helper (not served here).
package androidx.documentfile.provider;

import android.util.SparseArray;

public final class a_2 {

    /** Puts an event id and its result type into the array under the given keys. */
    public static void m(int event, SparseArray<Object> array, int eventKey, int typeKey, Class<?> type) {
        array.put(eventKey, event);
        array.put(typeKey, type);
    }
}
