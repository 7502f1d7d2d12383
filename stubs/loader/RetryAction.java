// Stand-in for the streaming library's retry actions (not served here).
package loader;

import load.LoadErrorAction;

public final class RetryAction {
    public static final LoadErrorAction RETRY = new LoadErrorAction(true);
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(false);
}
