package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemPictureBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.VideoBean;

public class PictureAdapter extends BaseDBRVAdapter<VideoBean, ItemPictureBinding> {
    /**
     * This one is mutable and not final, so every PictureAdapter instance shares it; it starts at
     * 0 until some code assigns it.
     */
    public static int itemType;

    public PictureAdapter() {
        super(R.layout.item_picture, BR.pictureBean);
    }

}
