/*
 * Data-binding implementation for the frame screen layout, holding nine views that include a seek
 * bar and a list. Only the FrameActivity variable is accepted, and no view is written during
 * binding. The only state is a dirty-flag field guarded by this object's lock: invalidateAll sets
 * it to 2 before requesting a rebind, and executeBindings resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.BR;
import flc.ast.activity.FrameActivity;

public class ActivityFrameBindingImpl extends ActivityFrameBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Each listed key maps to an index from 1 to 9; SparseIntArray stores the int keys and
        // values without boxing.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362333, 1);
        viewIdMap.put(2131362334, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131362165, 4);
        viewIdMap.put(2131362335, 5);
        viewIdMap.put(2131363305, 6);
        viewIdMap.put(2131363327, 7);
        viewIdMap.put(2131363531, 8);
        viewIdMap.put(2131363532, 9);
    }

    public ActivityFrameBindingImpl(DataBindingComponent bindingComponent, View root,
                                    RelativeLayout clTop,
                                    FrameLayout flContainer,
                                    TextView ivBack,
                                    ImageView ivFrame,
                                    ImageView ivShow,
                                    RecyclerView rvFrame,
                                    SeekBar seekbarFrame,
                                    TextView tvFrame,
                                    TextView tvFrameSave
    ) {
        // Three of the forwarded views are TextViews, so only their position keeps each one in its
        // own slot.
        super(bindingComponent, root, clTop, flContainer, ivBack, ivFrame, ivShow, rvFrame, seekbarFrame, tvFrame, tvFrameSave);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only when the id does not match, so the cast runs only for
        // BR.frameActivity.
        boolean variableSet = true;
        if (BR.frameActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            FrameActivity activity = (FrameActivity) variable;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after invalidateAll the field holds 2, so this returns true; after
            // executeBindings it holds 0 and this returns false.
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
