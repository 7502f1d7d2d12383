/*
 * Callback that presses the start icon of the player held by its StatClickListener once the stat
 * event reports OK.
 */
package stark.vlist.gsy;

import stark.common.basic.event.IEventStat;

public final class StatCallback implements IEventStat.IStatEventCallback {
    public final StatClickListener listener;

    public StatCallback(StatClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStatOKCb() {
        listener.jzvd.clickStartIcon();
    }
}
