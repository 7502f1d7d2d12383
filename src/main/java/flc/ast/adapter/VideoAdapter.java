package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.VideoBean;

/**
 * Adapter of the private album's video tab, binding VideoBean items through ItemVideoBinding.
 */
public class VideoAdapter extends BaseDBRVAdapter<VideoBean, ItemVideoBinding> {
    /**
     * 1 hides the check marks (browse mode), any other value shows them; the fragment sets it.
     */
    public static int itemType;

    /**
     * itemType is static, so one value is shared by every VideoAdapter instance rather than set
     * per adapter.
     */
    public VideoAdapter() {
        super(R.layout.item_video, BR.videoBean);
    }

}
