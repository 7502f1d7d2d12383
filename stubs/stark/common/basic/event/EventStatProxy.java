// Stand-in for the maker's base library (not served): the ad/statistics service, which is not
// rebuilt. No ads are shown; an event that waits for the service goes on at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would show a banner ad in container. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would show an ad before going on; goes on at once. */
    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        callback.onStatOKCb();
    }
}
