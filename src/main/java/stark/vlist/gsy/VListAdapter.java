/*
 * Binds each VListModel row to a VListJzvdStd player from item_video_list. convert sets the shared
 * optionBuilder to the item's url, title and adapter position, then builds it into the row's
 * player. It also hides the player's title and back button and loads the thumbnail as the cover.
 * The fullscreen button and the playback callbacks go to FullscreenClickListener and
 * AdapterSampleCallBack, both created with this adapter and mode 0.
 */
package stark.vlist.gsy;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.databinding.ItemVideoListBinding;

public class VListAdapter extends BaseDBRVAdapter<VListModel, ItemVideoListBinding> {

    public VListJzvdStd jzvd;
    /**
     * One builder serves every row. convert sets the same options for each row before build, so
     * each row's values replace those of the row before.
     */
    public final GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();

    public VListAdapter() {
        super(R.layout.item_video_list, 35);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoListBinding> baseDataBindingHolder, VListModel item) {
        super.convert(baseDataBindingHolder, item);
        int position = baseDataBindingHolder.getAdapterPosition();
        // jzvd is the row last bound until a fullscreen button sets it to its own row's player.
        jzvd = baseDataBindingHolder.getDataBinding().videoPlayer;
        optionBuilder
                .setIsTouchWiget(false)
                .setUrl(item.getReadUrl())
                .setVideoTitle(item.getName())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("VListAdapter")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new AdapterSampleCallBack(this, 0))
                .build(jzvd);
        jzvd.getTitleTextView().setVisibility(View.GONE);
        jzvd.getBackButton().setVisibility(View.GONE);
        jzvd.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this, 0));
        // When the thumbnail url is missing or fails to load, vlist_cover_default is passed as the
        // fallback image.
        jzvd.loadCoverImage(item.getThumbnailUrl(), R.drawable.vlist_cover_default);
    }

}
