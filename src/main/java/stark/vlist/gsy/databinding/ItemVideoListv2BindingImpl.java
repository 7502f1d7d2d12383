/*
 * Concrete binding of a row in the second row layout, working like the first one. setVlModel, or
 * setVariable with id 35, stores the model and sets dirty bit 0x1; invalidateAll sets bit 0x2;
 * requestRebind then schedules executeBindings, which takes and clears the flags under the lock
 * and writes the model's name into the title. Only the player is located by id, and it receives no
 * bound value.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.R;
import stark.vlist.gsy.VListJzvdStd;

/**
 * Binds the row's title to vlModel.name; the adapter sets vlModel as variable 35.
 */
public class ItemVideoListv2BindingImpl extends ItemVideoListv2Binding {

    /**
     * The player is found by its id at index 2; the row is index 0 and the title (tag binding_1)
     * index 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.videoPlayer, 2);
    }

    /**
     * Bit 0x1 is vlModel, bit 0x2 the first binding.
     */
    public long dirtyFlags;

    public ItemVideoListv2BindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout clItem, VListJzvdStd videoPlayer, TextView tvTitle) {
        super(bindingComponent, root, clItem, videoPlayer, tvTitle);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setVlModel(VListModel vlModel) {
        // Storing the model before raising the flag guarantees the pass started by requestRebind
        // sees this model.
        this.mVlModel = vlModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller learns the variable does not exist here; id 35
        // with a value of another type throws ClassCastException at the cast.
        if (35 == variableId) {
            setVlModel((VListModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so a model set during the pass
            // raises a new bit and schedules another pass rather than being dropped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Either bit in mask 0x3 (new model 0x1, full invalidate 0x2) rewrites the title; with a
        // null model the title keeps whatever text it already had.
        if ((flags & 0x3L) != 0 && mVlModel != null) {
            tvTitle.setText(mVlModel.getName());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: a full invalidate overwrites a pending model bit, which is
            // harmless because the 0x3 mask includes both.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
