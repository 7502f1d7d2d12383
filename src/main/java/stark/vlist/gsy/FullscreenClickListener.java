/*
 * Click handler that finds the player enclosing the tapped view, stores it as the adapter's jzvd
 * and opens it in window full screen. The type picks VListAdapter for 0 and VListAdapterV2 for any
 * other value, so AdapterSampleCallBack later reads the same stored player.
 */
package stark.vlist.gsy;

import android.view.View;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class FullscreenClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDBRVAdapter adapter;

    public FullscreenClickListener(BaseDBRVAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The tapped button's own row player goes full screen.
        View player = view;
        while (!(player instanceof VListJzvdStd)) player = (View) player.getParent();
        switch (type) {
            case 0: {
                ((VListAdapter) adapter).jzvd = (VListJzvdStd) player;
                ((VListAdapter) adapter).jzvd.startWindowFullscreen(((VListAdapter) adapter).getContext(), true, true);
                break;
            }
            default: {
                ((VListAdapterV2) adapter).jzvd = (VListJzvdStd) player;
                ((VListAdapterV2) adapter).jzvd.startWindowFullscreen(((VListAdapterV2) adapter).getContext(), true, true);
                break;
            }
        }
    }
}
