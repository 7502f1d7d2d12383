/*
 * Binds a VideoBean to a video grid cell that has a cover, a check mark and a duration label.
 * videoUrl goes to Glide, selected goes to the mark's selected state with null read as false, and
 * videoTime goes to the label as text. VideoAdapter.itemType decides whether the mark is visible.
 * Dirty bits 1 (setVariable) and 2 (invalidateAll) are set under the instance lock, and
 * executeBindings resets them to zero and redraws all three views when either is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import flc.ast.BR;
import flc.ast.adapter.VideoAdapter;

import stark.common.basic.view.RoundImageView;

import app.model.VideoBean;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final RoundImageView mboundView1;
    public long mDirtyFlags;

    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets all bits before mapping; invalidateAll at the end narrows the value to 2, which
        // still triggers the first bind.
        mDirtyFlags = -1;
        // Four views: the root FrameLayout at 0, the cover at 1, the check mark at 2 and the
        // duration text at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        RoundImageView coverView = (RoundImageView) bindings[1];
        mboundView1 = coverView;
        coverView.setTag(null);
        ImageView checkView = (ImageView) bindings[2];
        mboundView2 = checkView;
        checkView.setTag(null);
        TextView durationView = (TextView) bindings[3];
        mboundView3 = durationView;
        durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoBean videoItem = this.videoItem;
        String videoUrl = null;
        Boolean selected = null;
        boolean isSelected = false;
        String videoTime = null;
        if ((dirtyFlags & 3L) != 0) {

            // With a null bean all values stay at their defaults: url and time are null, and
            // selected unboxes to false.
            if (videoItem != null) {
                // read videoItem.videoTime
                videoTime = videoItem.videoTime;
                // read videoItem.videoUrl
                videoUrl = videoItem.videoUrl;
                // read videoItem.selected
                selected = videoItem.selected;
            }


            // read safeUnbox(videoItem.selected)
            isSelected = ViewDataBinding.safeUnbox(selected);
        }


        if ((dirtyFlags & 3L) != 0) {
            RoundImageView imageView = this.mboundView1;
            Glide.with(imageView).load(videoUrl).into(imageView);
            ImageView selectedMark = this.mboundView2;

            // VideoAdapter's static is read on every bind and is the same switch
            // ItemVideoSelectBindingImpl uses: 1 hides the mark and any other value shows it.
            if (VideoAdapter.itemType == 1) {
                selectedMark.setVisibility(View.GONE);
            } else {
                selectedMark.setVisibility(View.VISIBLE);
            }

            selectedMark.setSelected(isSelected);
            TextView durationText = this.mboundView3;
            // videoTime is shown as stored, with no formatting here; a null from a missing bean is
            // passed through unchanged.
            TextViewBindingAdapter.setText(durationText, videoTime);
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
        if (BR.videoBean == variableId) {
            this.videoItem = (VideoBean) variable;
            synchronized (this) {
                // ORing keeps a pending bit 2, so flags of 2 become 3 and both causes are handled
                // by one executeBindings.
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.videoBean);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 instead of adding to them; any nonzero value within mask
            // 3 redraws everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed and so none can request a rebind.
        return false;
    }
}
