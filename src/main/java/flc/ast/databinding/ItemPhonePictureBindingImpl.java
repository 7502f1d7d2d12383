/*
 * Binds one SelectMediaEntity to a grid cell. Glide loads the entity's path into the rounded
 * cover, and the entity's checked state sets the check mark's selected state. setVariable stores
 * the entity and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the instance lock, then updates both views when either bit is set. No fields
 * inside the entity are observed, so changes to it only show after another setVariable or
 * invalidateAll.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BR;

import stark.common.basic.view.RoundImageView;

public class ItemPhonePictureBindingImpl extends ItemPhonePictureBinding {

    public final ImageView mboundView2;
    /**
     * Starts with every bit set so the first check sees pending work; the constructor's
     * invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final RoundImageView mboundView1;

    public ItemPhonePictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: index 0 is the root FrameLayout, 1 is the cover and 2 is the check
        // mark; each tag is cleared once its view is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        RoundImageView coverView = (RoundImageView) bindings[1];
        mboundView1 = coverView;
        coverView.setTag(null);
        ImageView checkView = (ImageView) bindings[2];
        mboundView2 = checkView;
        checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectMediaEntity mediaEntity = this.mediaEntity;
        String uri = null;
        boolean checked = false;
        // Mask 3 covers both the variable bit (1) and the invalidate bit (2). With a null entity,
        // uri stays null and checked stays false, so Glide is given null and the mark is
        // unselected.
        if ((dirtyFlags & 3L) != 0L) {

            if (mediaEntity != null) {
                // read mediaEntity.isChecked()
                boolean mediaEntityChecked = mediaEntity.isChecked();
                // read mediaEntity.getPath()
                uri = mediaEntity.getPath();
                checked = mediaEntityChecked;
            }
        }


        if ((dirtyFlags & 3L) != 0L) {
            RoundImageView imageView = this.mboundView1;
            Glide.with(imageView).load(uri).into(imageView);
            this.mboundView2.setSelected(checked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.phonePictureBean == variableId) {
            this.mediaEntity = (SelectMediaEntity) variable;
            synchronized (this) {
                // OR keeps a pending invalidate bit: flags of 2 become 3, and 3 & 3 still triggers
                // the update.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.phonePictureBean);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending bit 1 is replaced by 2; either value still
            // passes the mask 3 check.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the entity is not observed, so no field change requests a rebind.
        return false;
    }
}
