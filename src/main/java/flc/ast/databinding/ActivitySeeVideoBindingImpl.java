/*
 * Wires a layout with a container, a text view and a video view into the binding lifecycle, but
 * moves no data into those views, so each binding pass only clears a dirty marker. invalidateAll
 * sets the marker and asks for a rebind, hasPendingBindings reports it, and executeBindings resets
 * it; these three calls make up the whole cycle.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.SeeVideoActivity;

public class ActivitySeeVideoBindingImpl extends ActivitySeeVideoBinding {

    /**
     * Static, so every instance shares it; filled once when the class loads, with its keys paired
     * to the indices 1 to 3.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363557, 1);
        viewIdToIndex.put(2131361989, 2);
        viewIdToIndex.put(2131365136, 3);
    }

    /**
     * Zero means nothing to bind. It starts at the long default of 0 because the constructor does
     * not call invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The reset uses the same lock that invalidateAll writes under. A concurrent
            // invalidate is therefore either seen before this reset or lands after it and leaves
            // the binding pending.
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
        if (BR.seeVideoActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            SeeVideoActivity activity = (SeeVideoActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivitySeeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout fragmentContainer, @NonNull TextView selectPreviewImg, @NonNull VideoView videoView) {
        super(bindingComponent, root, fragmentContainer, selectPreviewImg, videoView);
    }

}
