/*
 * Concrete binding for the see-picture layout. It forwards its three views to
 * ActivitySeePictureBinding, accepts the SeePictureActivity variable without using it, and tracks
 * pending work in a lock-guarded dirty flag that invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.SeePictureActivity;

public class ActivitySeePictureBindingImpl extends ActivitySeePictureBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Three keys, mapped to indices 1 to 3.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363556, 1);
        viewIdMap.put(2131361989, 2);
        viewIdMap.put(2131362371, 3);
    }

    public ActivitySeePictureBindingImpl(View root,
                                         ImageView ivSee,
                                         RelativeLayout layout,
                                         TextView textView,
                                         DataBindingComponent bindingComponent
    ) {
        // Follows the base class's own order, root first and bindingComponent last, which differs
        // from the other Impl constructors here.
        super(root, ivSee, layout, textView, bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; the method returns false for any other.
        if (BR.seePictureActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            SeePictureActivity activity = (SeePictureActivity) variable;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks work as pending, so the rebind requested next starts with the
            // flag already set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
