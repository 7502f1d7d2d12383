// Stand-in for the maker's core library (not served): Umeng statistics, which are not rebuilt.
package stark.common.core.util;

import android.content.Context;

public class UmengUtil {

    public static void umEvent(Context context, String eventId) {
    }
}
