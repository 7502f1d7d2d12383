/*
 * Binds a VideoBean to a picture grid cell. Glide loads videoUrl into the rounded cover, selected
 * sets the check mark's selected state, and the static PictureAdapter.itemType decides whether the
 * mark is shown. setVariable and invalidateAll set dirty bits 1 and 2 under the instance lock and
 * request a rebind. executeBindings copies and clears the bits, then refreshes every view when
 * either is set. Fields of the bean are not observed, so a change to selected needs another
 * setVariable or invalidateAll before it shows.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import flc.ast.BR;
import flc.ast.adapter.PictureAdapter;

import stark.common.basic.view.RoundImageView;

import app.model.VideoBean;

public class ItemPictureBindingImpl extends ItemPictureBinding {

    public final ImageView mboundView2;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    public final RoundImageView mboundView1;

    public ItemPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views: the root FrameLayout at 0, the cover at 1 and the check mark at 2.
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
        VideoBean mediaItem = this.mediaItem;
        String videoUrl = null;
        Boolean selected = null;
        boolean isSelected = false;
        if ((dirtyFlags & 3L) != 0L) {

            // A null bean leaves selected null. safeUnbox then turns null into false, as it does
            // for a null Boolean field on a non-null bean.
            if (mediaItem != null) {
                // read mediaItem.videoUrl
                videoUrl = mediaItem.videoUrl;
                // read mediaItem.selected
                selected = mediaItem.selected;
            }


            // read safeUnbox(mediaItem.selected)
            isSelected = ViewDataBinding.safeUnbox(selected);
        }


        if ((dirtyFlags & 3L) != 0L) {
            RoundImageView imageView = this.mboundView1;
            Glide.with(imageView).load(videoUrl).into(imageView);
            ImageView selectedMark = this.mboundView2;

            // When PictureAdapter.itemType is 1 the check mark is hidden; any other value shows
            // it. The static is read on every bind, so changing it only shows after a rebind.
            if (PictureAdapter.itemType == 1) {
                selectedMark.setVisibility(View.GONE);
            } else {
                selectedMark.setVisibility(View.VISIBLE);
            }

            // Selection is applied even while the mark is GONE, so it is already correct when
            // itemType changes and the cell rebinds.
            selectedMark.setSelected(isSelected);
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
        if (BR.pictureBean == variableId) {
            this.mediaItem = (VideoBean) variable;
            synchronized (this) {
                // Example: if invalidateAll left the flags at 2, this makes them 3, and the next
                // executeBindings clears them to 0 after reading.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.pictureBean);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 2; this still matches mask 3, so every view is
            // redrawn.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing outside setVariable or invalidateAll
        // triggers a rebind.
        return false;
    }
}
