/*
 * Attaches a layout to the binding lifecycle without binding any values into its views: an
 * ImageViewTouch zoom image, a StickerView overlay, a list, an image, a text view and a container.
 * dirtyFlags is the only state. invalidateAll raises it to 0x2 and calls requestRebind,
 * executeBindings brings it back to 0, and hasPendingBindings tells callers which of the two
 * holds.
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

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BR;
import flc.ast.activity.StickerActivity;

public class ActivityStickerBindingImpl extends ActivityStickerBinding {

    /**
     * Six keys with the indices 1 to 6, held statically so every instance of this binding sees the
     * same pairs.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363564, 1);
        viewIdToIndex.put(2131362376, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131362377, 4);
        viewIdToIndex.put(2131363419, 5);
        viewIdToIndex.put(2131363310, 6);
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
        // An object of the wrong type throws ClassCastException before true is returned. Any other
        // id falls through to false with no change of state.
        if (BR.stickerActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            StickerActivity activity = (StickerActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so within this class nothing except invalidateAll
        // marks the binding dirty.
        return false;
    }

    public ActivityStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageViewTouch imageViewTouch, @NonNull RecyclerView recyclerView, @NonNull StickerView stickerView, @NonNull TextView textView) {
        super(bindingComponent, root, relativeLayout, imageView, imageViewTouch, recyclerView, stickerView, textView);
    }

}
