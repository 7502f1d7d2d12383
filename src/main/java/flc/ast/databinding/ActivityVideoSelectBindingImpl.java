/*
 * Joins a layout with a list, an image, two text views and a container to the binding lifecycle,
 * without binding values into them. invalidateAll sets dirtyFlags and asks for a rebind,
 * hasPendingBindings reads the field, and executeBindings clears it. setVariable recognises only
 * the video selection activity id.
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
import flc.ast.activity.VideoSelectActivity;

public class ActivityVideoSelectBindingImpl extends ActivityVideoSelectBinding {

    /**
     * Five keys with the indices 1 to 5, loaded once when the class is initialised.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362327, 1);
        viewIdToIndex.put(2131363518, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131363301, 4);
        viewIdToIndex.put(2131363570, 5);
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
            // After this assignment, hasPendingBindings returns true until executeBindings runs.
            // For example, the sequence invalidateAll, hasPendingBindings, executeBindings,
            // hasPendingBindings yields true and then false.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.videoSelectActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            VideoSelectActivity activity = (VideoSelectActivity) variable;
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
     * The argument order matches ActivitySelectPictureBindingImpl: the root comes first and the
     * binding component sixth. It must line up with the superclass constructor.
     */
    public ActivityVideoSelectBindingImpl(@NonNull View root, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @Nullable DataBindingComponent bindingComponent, @NonNull RecyclerView recyclerView) {
        super(root, imageView, relativeLayout, firstTextView, secondTextView, bindingComponent, recyclerView);
    }

}
