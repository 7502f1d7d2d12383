package flc.ast.adapter;

import flc.ast.BR;
import flc.ast.R;
import flc.ast.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.model.ItemState;

/**
 * Adapter that binds the filters' ItemState items through ItemFilterBinding.
 */
public class FilterAdapter extends BaseDBRVAdapter<ItemState, ItemFilterBinding> {

    public FilterAdapter() {
        // item_filter must declare a filterBean variable so that each ItemState reaches its views.
        super(R.layout.item_filter, BR.filterBean);
    }
}
