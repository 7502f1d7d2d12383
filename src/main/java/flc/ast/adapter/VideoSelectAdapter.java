package flc.ast.adapter;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemVideoSelectBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * List adapter over SelectMediaEntity items that gives its base adapter the video selection row
 * layout and the data-binding variable id for each item.
 */
public class VideoSelectAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemVideoSelectBinding> {
    public static final int itemType;

    static {
        itemType = 0;
    }

    public VideoSelectAdapter() {
        super(R.layout.item_video_select, BR.videoSelectBean);
    }

}
