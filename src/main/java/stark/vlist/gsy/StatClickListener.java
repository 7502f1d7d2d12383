/*
 * Dialog button handler that resets the shared static click counter, then fires a stat event whose
 * OK callback starts this player.
 */
package stark.vlist.gsy;

import android.app.Activity;
import android.content.DialogInterface;

import stark.common.basic.event.EventStatProxy;

public final class StatClickListener implements DialogInterface.OnClickListener {
    public final VListJzvdStd jzvd;

    public StatClickListener(VListJzvdStd jzvdStd) {
        jzvd = jzvdStd;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VListJzvdStd.clickCount = 0;
        // The player's context must be an Activity, or this cast throws.
        EventStatProxy.getInstance().statEvent4((Activity) jzvd.getContext(), new StatCallback(this));
    }
}
