package app.util;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/**
 * The media helpers this project calls, taken from the player library's Util.
 */
public final class MediaUtil {

    /**
     * API level of the Android device the app runs on.
     */
    public static final int SDK_INT = Util.SDK_INT;

    public static boolean isTv(Context context) {
        return Util.isTv(context);
    }

    // Null-safe equals.
    public static boolean areEqual(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    // Microseconds to milliseconds; the unset time stays unset.
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /**
     * Index of the first element above value (at or above it when inclusive) in a sorted array;
     * array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        // false leaves the result unclamped, so it can be array.length; e.g. {10, 20, 30} with 20
        // gives 1 inclusive and 2 exclusive, and with 35 gives 3.
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
