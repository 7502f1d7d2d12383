/*
 * Binds a SelectMediaEntity to a video picker cell. Glide loads the path into the cover, isChecked
 * sets the check mark's selected state, and BitmapSplitter formats the duration for the label. It
 * shares VideoAdapter.itemType with ItemVideoBindingImpl: a value of 1 hides the mark and any
 * other value shows it. The dirty-flag cycle is the same as in the other item bindings:
 * setVariable ORs in 1, invalidateAll writes 2, and executeBindings takes and clears the flags
 * under the lock before it touches any view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BR;
import flc.ast.adapter.VideoAdapter;

import app.media.BitmapSplitter;

import stark.common.basic.view.RoundImageView;

public class ItemVideoSelectBindingImpl extends ItemVideoSelectBinding {

    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final RoundImageView mboundView1;
    /**
     * All bits start set; the constructor's invalidateAll then sets the value to 2 so the first
     * bind still runs.
     */
    public long mDirtyFlags = -1L;

    public ItemVideoSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four views: the root FrameLayout at 0, the cover at 1, the check mark at 2 and the
        // duration label at 3.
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
            this.mDirtyFlags = 0;
        }
        SelectMediaEntity mediaEntity = this.mediaEntity;
        // This holds the media path, which is passed to Glide as the cover
        // source.
        String path = null;
        boolean checked = false;
        // Stays 0 when the entity is null, so the label then shows whatever formatDuration returns
        // for zero.
        long videoTime = 0L;
        if ((dirtyFlags & 3L) != 0L) {

            // All three reads happen only for a non-null entity; a null entity leaves path null
            // and checked false.
            if (mediaEntity != null) {
                // read mediaEntity.isChecked()
                boolean mediaEntityChecked = mediaEntity.isChecked();
                // read mediaEntity.getPath()
                path = mediaEntity.getPath();
                // read mediaEntity.getDuration()
                videoTime = mediaEntity.getDuration();
                checked = mediaEntityChecked;
            }
        }


        if ((dirtyFlags & 3L) != 0L) {
            RoundImageView imageView = this.mboundView1;
            Glide.with(imageView).load(path).into(imageView);
            ImageView selectedMark = this.mboundView2;

            // Read on each bind, so a new itemType value only shows in cells that rebind after the
            // change.
            if (VideoAdapter.itemType == 1) {
                selectedMark.setVisibility(View.GONE);
            } else {
                selectedMark.setVisibility(View.VISIBLE);
            }

            selectedMark.setSelected(checked);
            TextView durationText = this.mboundView3;
            // Unlike ItemVideoBindingImpl, the label shows the numeric duration after it passes
            // through BitmapSplitter.formatDuration.
            durationText.setText(BitmapSplitter.formatDuration(videoTime));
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
        if (BR.videoSelectBean == variableId) {
            this.mediaEntity = (SelectMediaEntity) variable;
            synchronized (this) {
                // Example: flags of 0 after a bind become 1, and 1 & 3 is nonzero, so the
                // requested rebind redraws every view.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.videoSelectBean);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which still passes the mask 3 check in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so field changes never trigger a rebind by themselves.
        return false;
    }
}
