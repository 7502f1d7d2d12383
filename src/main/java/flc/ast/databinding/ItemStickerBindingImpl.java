/*
 * Binds one sticker row. setVariable stores an IndexHolder and flags it, and executeBindings sets
 * the image from the holder's value and shows the check icon only when enabled. The flag word is
 * guarded by the object's lock, and the views are written outside it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.BR;

import app.model.IndexHolder;

/**
 * Sticker list item: shows the IndexHolder's image and its check icon when it is enabled.
 */
public class ItemStickerBindingImpl extends ItemStickerBinding {

    /**
     * 0x1 marks a new item and 0x2 a full invalidate; the constructor's invalidateAll replaces the
     * all-ones start with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final ImageView stickerImage;

    public final ImageView checkIcon;

    public ItemStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the sticker image, 2 the check icon, each found
        // by binding tag because no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.stickerImage = (ImageView) bindings[1];
        this.stickerImage.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Tags are cleared first so the views are not re-mapped, then the first bind is scheduled.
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
        // Both the item and invalidate bits are masked; unlike the filter row, a null item still
        // runs this block and blanks the row.
        if ((dirtyFlags & 0x3L) != 0L) {
            // safeUnbox turns a null value into 0, and resource 0 leaves the image empty; for
            // example, a null item also gives 0.
            stickerImage.setImageResource(item != null ? ViewDataBinding.safeUnbox(item.value) : 0);
            // INVISIBLE keeps the icon's space, so rows do not shift when the check toggles.
            checkIcon.setVisibility(item != null && item.enabled ? View.VISIBLE : View.INVISIBLE);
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
        // Only stickerBean is handled; other ids return false, and a non-IndexHolder value fails
        // at the cast.
        if (BR.stickerBean == variableId) {
            this.mItem = (IndexHolder) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.stickerBean);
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
