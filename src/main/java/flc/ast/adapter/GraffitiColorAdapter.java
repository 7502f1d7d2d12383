package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemGraffitiColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.NamedFlag;

/**
 * List adapter over NamedFlag items that gives its base adapter the graffiti colour row layout and
 * the data-binding variable id for each item.
 */
public class GraffitiColorAdapter extends BaseDBRVAdapter<NamedFlag, ItemGraffitiColorBinding> {
    public static final int itemType;

    static {
        itemType = 0;
    }

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, BR.graffitiColorBean);
    }

}
