/*
 * Playback callback shared by the two list adapters: type 0 treats the adapter as VListAdapter and
 * any other value as VListAdapterV2. It then acts on the player that FullscreenClickListener
 * stored in that adapter's jzvd field. In both cases the base GSYSampleCallBack handler runs
 * first.
 */
package stark.vlist.gsy;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import stark.common.basic.adapter.BaseDBRVAdapter;

public final class AdapterSampleCallBack extends GSYSampleCallBack {
    public final int type;
    public final BaseDBRVAdapter adapter;

    public AdapterSampleCallBack(BaseDBRVAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onEnterFullscreen(String url, Object... objects) {
        // A type that does not match the adapter's real class fails with ClassCastException.
        switch (type) {
            case 0: {
                super.onEnterFullscreen(url, objects);
                ((VListAdapter) adapter).jzvd.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                break;
            }
            default: {
                super.onEnterFullscreen(url, objects);
                ((VListAdapterV2) adapter).jzvd.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                break;
            }
        }
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        switch (type) {
            case 0: {
                super.onPrepared(url, objects);
                ((VListAdapter) adapter).jzvd.isIfCurrentIsFullscreen();
                break;
            }
            default: {
                super.onPrepared(url, objects);
                ((VListAdapterV2) adapter).jzvd.isIfCurrentIsFullscreen();
                break;
            }
        }
    }
}
