/*
 * Pairs a static map from view ids to binding slots with a single pending-flag word. invalidateAll
 * marks the binding dirty and asks for a rebind, hasPendingBindings reports the mark, and
 * executeBindings clears it. No variable or observed field is accepted.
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

import flc.ast.R;

/**
 * Binding for the video fragment. It has no expressions, so only the pending flag is kept.
 */
public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    /**
     * Maps view ids to slots 1 to 5, the same views as the picture tab.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slots 1 to 5 hold the empty text, list, bottom bar, select-all icon and delete text.
        viewIdToIndex.put(R.id.tvEmpty, 1);
        viewIdToIndex.put(R.id.rvAlbum, 2);
        viewIdToIndex.put(R.id.flBottom, 3);
        viewIdToIndex.put(R.id.ivSelectAll, 4);
        viewIdToIndex.put(R.id.tvDelete, 5);
    }

    /**
     * Starts at 0; only invalidateAll sets it, and executeBindings clears it.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag under the lock is the whole bind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; hasPendingBindings then returns true until the next
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and the caller sees false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Arguments go straight to the base in order: frameLayout becomes bottomLayout, firstTextView
     * emptyView, secondTextView deleteView and imageView selectAllView.
     */
    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView, @NonNull TextView secondTextView, @NonNull ImageView imageView) {
        super(bindingComponent, root, frameLayout, firstTextView, recyclerView, secondTextView, imageView);
    }

}
