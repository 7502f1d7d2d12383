package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.IndexHolder;

/**
 * Base for the sticker list item. mItem is read at bind time.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {
    /**
     * Set through setVariable with BR.stickerBean. It may be null, which the binding handles.
     */
    public IndexHolder mItem;

    public ItemStickerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
