/*
 * Data-binding implementation for the save-video layout, which holds a VideoView with back, save,
 * share and retry controls. Only the SaveVideoActivity variable is recognised, and it is not bound
 * to anything. Pending work is tracked by one dirty flag guarded by this object's monitor:
 * invalidateAll raises it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.SaveVideoActivity;

public class ActivitySaveVideoBindingImpl extends ActivitySaveVideoBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Keys map to indices 1 through 6.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363555, 1);
        viewIdMap.put(2131361989, 2);

        viewIdMap.put(2131365136, 3);
        viewIdMap.put(2131362368, 4);
        viewIdMap.put(2131362369, 5);
        viewIdMap.put(2131362370, 6);
    }

    public ActivitySaveVideoBindingImpl(DataBindingComponent bindingComponent, View root,
                                        RelativeLayout clTop,
                                        ImageView ivBack,
                                        ImageView ivSave,
                                        ImageView ivShare,
                                        TextView tvRetry,
                                        VideoView videoView
    ) {
        // Passed by position; the ImageViews for back, save and share can only be told apart by
        // their order.
        super(bindingComponent, root, clTop, ivBack, ivSave, ivShare, tvRetry, videoView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Example: passing a SaveVideoActivity under BR.saveVideoActivity returns true, while the
        // same object under any other id returns false.
        if (BR.saveVideoActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            SaveVideoActivity activity = (SaveVideoActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that binding does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
