// Stand-in for the streaming library's load callbacks (not served here).
package sample;

import java.io.IOException;

import load.LoadErrorAction;
import loader.Loadable;

public interface LoadEventListener {
    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);
}
