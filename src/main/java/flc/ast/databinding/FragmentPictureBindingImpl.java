/*
 * Binds a fragment layout with a frame container, two text views, a list and an image, without
 * moving data into them. Its one piece of state, dirtyFlags, is set to 0x2 by invalidateAll before
 * requestRebind, tested by hasPendingBindings, and reset to 0 by executeBindings. setVariable
 * accepts only the picture fragment id.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.BR;
import flc.ast.fragment.PictureFragment;

public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    /**
     * Five keys with the indices 1 to 5. Unlike the activity bindings and
     * FragmentPrivateBindingImpl, this table lacks the key 2131361989.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363546, 1);
        viewIdToIndex.put(2131363308, 2);
        viewIdToIndex.put(2131362166, 3);
        viewIdToIndex.put(2131363547, 4);
        viewIdToIndex.put(2131362356, 5);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A PictureFragment, or null, passes the cast and true is returned. An object of another
        // class throws ClassCastException, and any other id returns false.
        if (BR.pictureFragment == variableId) {
            // The variable is only type-checked; the layout does not use it.
            PictureFragment fragment = (PictureFragment) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView, @NonNull TextView secondTextView, @NonNull ImageView imageView) {
        super(bindingComponent, root, frameLayout, firstTextView, recyclerView, secondTextView, imageView);
    }

}
