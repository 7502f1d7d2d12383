/*
 * List adapter over IndexHolder items that gives its base adapter the graffiti bitmap row layout
 * and the data-binding variable id for each item.
 */
package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemGraffitiBitmapBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.IndexHolder;

public class GraffitiBitmapAdapter extends BaseDBRVAdapter<IndexHolder, ItemGraffitiBitmapBinding> {
    public static final int itemType;

    static {
        itemType = 0;
    }

    public GraffitiBitmapAdapter() {
        super(R.layout.item_graffiti_bitmap, BR.graffitiBitmapBean);
    }
}
