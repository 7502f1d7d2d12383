// Stand-in for the streaming library's time formatter (not served here).
package timeutil;

import java.util.Locale;

public final class TimeFormat {

    /** Milliseconds as mm:ss, or h:mm:ss from an hour on. */
    public static String format(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
