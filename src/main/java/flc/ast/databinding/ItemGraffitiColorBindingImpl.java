/*
 * Shows one colour swatch item: the circle layout takes its colour from the item's text, parsed
 * with Color.parseColor, and the check icon follows the item's visible flag. setVariable records a
 * new NamedFlag with bit 0x1 and invalidateAll uses bit 0x2, each followed by a rebind request.
 * executeBindings takes and clears the flags under the lock and touches the views only when one of
 * those bits was set.
 */
package flc.ast.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.BR;
import flc.ast.adapter.GraffitiColorAdapter;

import stark.common.basic.view.CircleRelativeLayout;

import app.model.NamedFlag;

public class ItemGraffitiColorBindingImpl extends ItemGraffitiColorBinding  {

    /**
     * All bits are set until the constructor's call to invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final CircleRelativeLayout colorView;

    public final ImageView checkIcon;

    public ItemGraffitiColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Index 0 of bindings is the root LinearLayout, 1 the circle layout and 2 the check icon,
     * matching the count of 3 given to mapBindings.
     */
    private ItemGraffitiColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.colorView = (CircleRelativeLayout) bindings[1];
        this.colorView.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NamedFlag item = mItem;
        long itemDirty = dirtyFlags & 0x3L;
        String itemText;
        boolean itemIsShow;
        // With no item, the text stays null and the visible flag is false, so the pass leaves the
        // colour alone and hides the icon.
        if (itemDirty != 0L && item != null) {
            itemText = item.text;
            itemIsShow = item.visible;
        } else {
            itemText = null;
            itemIsShow = false;
        }
        if (itemDirty != 0L) {
            // reading the static field makes sure the adapter class is initialised
            int selectedPos = GraffitiColorAdapter.itemType;
            // Color.parseColor takes strings such as "#RRGGBB"; a null item leaves the colour as it
            // is.
            if (itemText != null) {
                // A text that is not a colour string throws IllegalArgumentException out of
                // executeBindings, and the icon below is then not updated on that pass.
                this.colorView.setColor(Color.parseColor(itemText));
            }
            // INVISIBLE keeps the icon's slot in the layout, so toggling visible never shifts the
            // swatch.
            if (itemIsShow) {
                checkIcon.setVisibility(View.VISIBLE);
                return;
            }
            checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false and leaves mItem and the flags as they were.
            if (BR.graffitiColorBean == variableId) {
                this.mItem = (NamedFlag) variable;
                synchronized(this) {
                    // The bit is OR-ed rather than assigned, so a pending 0x2 from invalidateAll
                    // survives. notifyPropertyChanged then tells listeners on this binding about
                    // the new item.
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BR.graffitiColorBean);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
