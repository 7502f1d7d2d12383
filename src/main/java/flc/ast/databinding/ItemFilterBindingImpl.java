/*
 * Binds one filter row. setVariable stores an ItemState and marks the binding dirty, and
 * executeBindings later copies the item's resource id, label and checked state into an image and a
 * title. Flag changes happen under the object's lock, while view writes happen outside it on the
 * binding thread.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.BR;

import app.model.ItemState;

/**
 * List item binding that shows an ItemState's preview and title; the title is marked when checked.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding {

    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidate; the all-ones start is
     * replaced by 0x2 in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final ImageView previewImage;

    public final TextView titleText;

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gives 3 slots: 0 the root LinearLayout, 1 the image, 2 the title. The nulls
        // mean no included layouts and no id-to-slot map, so views are found by their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means onFieldChange is never driven by an observable here.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.previewImage = (ImageView) bindings[1];
        this.previewImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // Binding tags are cleared once the views are captured; invalidateAll then schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing the flags under the lock lets a setVariable arriving during the
            // bind mark a fresh change instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemState item = mItem;
        // 0x3 covers both a new item and invalidateAll. With a null item, the views keep whatever
        // they showed before, so a recycled row shows stale data.
        if ((dirtyFlags & 0x3L) != 0L && item != null) {
            // count is used as a drawable resource id.
            previewImage.setImageResource(item.count);
            titleText.setText(item.label);
            // Selected true marks the title; for example, checked false clears the mark on rebind.
            titleText.setSelected(item.checked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only filterBean is accepted; any other id returns false so the caller can tell it was
        // ignored. A value that is not an ItemState throws ClassCastException at the cast.
        if (BR.filterBean == variableId) {
            this.mItem = (ItemState) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.filterBean);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
