/*
 * Shows one list item: a rounded image that Glide loads from the item's integer value, and a check
 * icon shown or hidden by the item's enabled flag. setVariable stores the IndexHolder and sets bit
 * 0x1, invalidateAll sets bit 0x2, and both then request a rebind. executeBindings copies and
 * clears the flags under the lock, then updates the views only if one of those bits was set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import flc.ast.BR;
import flc.ast.adapter.GraffitiBitmapAdapter;

import stark.common.basic.view.RoundImageView;

import app.model.IndexHolder;

public class ItemGraffitiBitmapBindingImpl extends ItemGraffitiBitmapBinding  {

    /**
     * Starts with every bit set, so the binding counts as pending from construction. The
     * constructor then replaces this value with 0x2 through invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final RoundImageView bitmapImage;

    public final ImageView checkIcon;

    public ItemGraffitiBitmapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * bindings holds the three mapped views by index: 0 is the root LinearLayout, 1 the rounded
     * image and 2 the check icon. Each view's tag is cleared after lookup, and then setRootTag
     * tags the root.
     */
    private ItemGraffitiBitmapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.bitmapImage = (RoundImageView) bindings[1];
        this.bitmapImage.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Comes last so that the first pass binds even when no item has been set yet, because 0x2
        // passes the 0x3 mask.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IndexHolder item = mItem;
        // Only bits 0x1 and 0x2 count. For example, flags of 0x1 after setVariable give 1 and the
        // views are bound, while 0x4 alone gives 0 and the views are skipped.
        long itemDirty = dirtyFlags & 0x3L;
        boolean itemIsShow;
        int itemResImage;
        if (itemDirty != 0L) {
            Integer resImage;
            if (item != null) {
                itemIsShow = item.enabled;
                resImage = item.value;
            } else {
                resImage = null;
                itemIsShow = false;
            }
            // A null item or a null value becomes 0 here, so Glide is then asked to load 0.
            itemResImage = ViewDataBinding.safeUnbox(resImage);
        } else {
            itemIsShow = false;
            itemResImage = 0;
        }
        if (itemDirty != 0L) {
            // reading the static field makes sure the adapter class is initialised
            int selectedPos = GraffitiBitmapAdapter.itemType;
            Glide.with(bitmapImage).load(Integer.valueOf(itemResImage)).into(bitmapImage);
            // INVISIBLE rather than GONE keeps the icon's space, so the item keeps the same size
            // whichever way enabled is set.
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
            // Other ids return false and leave mItem and the flags untouched. A value that is not
            // an IndexHolder throws ClassCastException before any state changes.
            if (BR.graffitiBitmapBean == variableId) {
                this.mItem = (IndexHolder) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BR.graffitiBitmapBean);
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
