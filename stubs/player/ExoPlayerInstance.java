// Stand-in for the player's internal playback thread (internal to the player library): its message handler.
package player;

import android.os.Handler;

public final class ExoPlayerInstance {
    public final Handler handler;

    public ExoPlayerInstance(Handler handler) {
        this.handler = handler;
    }
}
