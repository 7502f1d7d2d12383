/*
 * Abstract base for an item binding whose only state is mItem, the IndexHolder that the subclass
 * reads on each bind pass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.IndexHolder;

public abstract class ItemGraffitiBitmapBinding extends ViewDataBinding {
    public IndexHolder mItem;

    public ItemGraffitiBitmapBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
