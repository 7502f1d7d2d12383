package app.trackselection;

import player.ExoPlayerInstance;

/**
 * Base of the track selectors: keeps the player it serves, which is told when its selections must
 * be made again.
 */
public abstract class BaseTrackSelector {

    /**
     * Null until assigned, since the class gives it no initial value.
     */
    public ExoPlayerInstance player;
}
