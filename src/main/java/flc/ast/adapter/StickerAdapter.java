package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemStickerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.IndexHolder;

/**
 * Adapter that binds the sticker IndexHolder items through ItemStickerBinding.
 */
public class StickerAdapter extends BaseDBRVAdapter<IndexHolder, ItemStickerBinding> {

    public StickerAdapter() {
        // item_sticker must declare a stickerBean variable so that each IndexHolder reaches its
        // views.
        super(R.layout.item_sticker, BR.stickerBean);
    }
}
