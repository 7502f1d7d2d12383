/*
 * Data-binding implementation for the mosaic screen layout, which has a MosaicView, a seek bar,
 * and save and back controls. Only the MosaicActivity variable is accepted, and the binding pushes
 * no values into views: executeBindings only clears the dirty flag that invalidateAll raises.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.MosaicActivity;
import flc.ast.view.MosaicView;

public class ActivityMosaicBindingImpl extends ActivityMosaicBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Six keys, mapped to indices 1 through 6.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362350, 1);
        viewIdMap.put(2131362352, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131363172, 4);
        viewIdMap.put(2131363328, 5);
        viewIdMap.put(2131362351, 6);
    }

    public ActivityMosaicBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RelativeLayout clTitle,
                                     TextView ivBack,
                                     ImageView ivMosaic,
                                     ImageView ivSave,
                                     MosaicView mosaicView,
                                     SeekBar seekbarMosaic
    ) {
        // The arguments reach the base class by position, in the same order as this constructor's
        // parameters.
        super(bindingComponent, root, clTitle, ivBack, ivMosaic, ivSave, mosaicView, seekbarMosaic);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.mosaicActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            MosaicActivity activity = (MosaicActivity) variable;
        } else {
            // Unknown ids are reported with false rather than by throwing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so the result is always false.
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
            mDirtyFlags = 2;
        }
        // Runs after the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }
}
