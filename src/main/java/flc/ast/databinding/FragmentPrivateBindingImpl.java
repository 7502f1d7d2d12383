/*
 * Completes FragmentPrivateBinding with a bind cycle that touches none of its three views.
 * invalidateAll marks dirtyFlags with 0x2 and requests a rebind, hasPendingBindings reads the
 * mark, and executeBindings erases it. setVariable answers true only for the private fragment id.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.fragment.PrivateFragment;

public class FragmentPrivateBindingImpl extends FragmentPrivateBinding {

    /**
     * Three keys with the indices 1 to 3, set up in the static block below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131361989, 1);
        viewIdToIndex.put(2131362361, 2);
        viewIdToIndex.put(2131362363, 3);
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
            // The flag is written before requestRebind, so it is already set when the rebind
            // request goes out.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.privateFragment == variableId) {
            // The variable is only type-checked; the layout does not use it.
            PrivateFragment fragment = (PrivateFragment) variable;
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
     * Stores nothing itself; dirtyFlags keeps its default of 0 until invalidateAll is called.
     */
    public FragmentPrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView checkImageView) {
        super(bindingComponent, root, relativeLayout, imageView, checkImageView);
    }

}
