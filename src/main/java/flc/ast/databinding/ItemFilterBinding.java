package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ItemState;

/**
 * Base for the filter list item. mItem supplies the preview, the title and the check state.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
    /**
     * Set through setVariable with BR.filterBean, and read only when bindings execute.
     */
    public ItemState mItem;

    public ItemFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
