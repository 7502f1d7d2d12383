/*
 * Data-binding implementation for the filter screen layout. It passes five views to its base
 * class, accepts only the FilterActivity variable, and tracks pending work in one dirty-flag
 * field. invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports
 * that mark, and executeBindings clears it without writing anything to the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BR;
import flc.ast.activity.FilterActivity;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    /**
     * Guarded by this object's monitor. A value of 0 means nothing is pending and invalidateAll
     * stores 2, so after invalidateAll hasPendingBindings returns true until executeBindings runs.
     */
    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Pairs each listed key with an index from 1 to 5, in the order given.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363530, 1);
        viewIdMap.put(2131362331, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131362332, 4);
        viewIdMap.put(2131363303, 5);
    }

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RelativeLayout clTitle,
                                     ImageView ivBack,
                                     ImageViewTouch ivFilterCover,
                                     RecyclerView rvFilterList,
                                     TextView tvFilter
    ) {
        super(bindingComponent, root, clTitle, ivBack, ivFilterCover, rvFilterList, tvFilter);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.filterActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            FilterActivity activity = (FilterActivity) variable;
        } else {
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
