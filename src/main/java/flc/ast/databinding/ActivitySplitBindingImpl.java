/*
 * Completes ActivitySplitBinding with a binding cycle that writes nothing to its four views.
 * invalidateAll sets dirtyFlags to 0x2 and requests a rebind, hasPendingBindings reports the flag,
 * and executeBindings clears it. setVariable accepts only the split activity id and refuses any
 * other.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.BR;
import flc.ast.activity.SplitActivity;

public class ActivitySplitBindingImpl extends ActivitySplitBinding {

    /**
     * Four keys, mapped to the indices 1 to 4 and filled in the static block before any instance
     * exists.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363561, 1);
        viewIdToIndex.put(2131362375, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131363339, 4);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind pass that follows invalidateAll ends here with the flag at 0.
            // hasPendingBindings then returns false until the next invalidate.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
        if (BR.splitActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            SplitActivity activity = (SplitActivity) variable;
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
     * Passes all the views straight to ActivitySplitBinding, which stores them and registers zero
     * observed fields; dirtyFlags stays at 0.
     */
    public ActivitySplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView scaleImageView, @NonNull TextView textView) {
        super(bindingComponent, root, relativeLayout, imageView, scaleImageView, textView);
    }

}
