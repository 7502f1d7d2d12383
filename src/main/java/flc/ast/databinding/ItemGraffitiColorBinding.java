package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.NamedFlag;

/**
 * Base for the graffiti color list item. mItem supplies the color text and the check state.
 */
public abstract class ItemGraffitiColorBinding extends ViewDataBinding {
    /**
     * May be null, in which case the color is left unchanged.
     */
    public NamedFlag mItem;

    public ItemGraffitiColorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
