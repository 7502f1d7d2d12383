/*
 * Connects a screen's views (an image, a container, two text views and a list) to the data-binding
 * cycle without pushing any values into them. The only state is dirtyFlags: invalidateAll raises
 * it and queues a rebind, hasPendingBindings tests it, and executeBindings lowers it. setVariable
 * accepts just the activity id.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.BR;
import flc.ast.activity.SelectPictureActivity;

public class ActivitySelectPictureBindingImpl extends ActivitySelectPictureBinding {

    /**
     * Keys go to the indices 1 through 5 in the order they are inserted. SparseIntArray keeps its
     * keys sorted internally, so lookups do not depend on that order.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363560, 1);
        viewIdToIndex.put(2131362372, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131363545, 4);
        viewIdToIndex.put(2131363309, 5);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read inside the lock so that it is ordered with the writes made by
        // invalidateAll and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing. An object of the wrong type for
        // this id throws ClassCastException, while null passes the cast.
        if (BR.selectPictureActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            SelectPictureActivity activity = (SelectPictureActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The parameter order differs from most sibling bindings: the root comes first and the binding
     * component sixth. The arguments go to the superclass unchanged, so both constructors must
     * keep the same order.
     */
    public ActivitySelectPictureBindingImpl(@NonNull View root, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @Nullable DataBindingComponent bindingComponent, @NonNull RecyclerView recyclerView) {
        super(root, imageView, relativeLayout, firstTextView, secondTextView, bindingComponent, recyclerView);
    }

}
