/*
 * Wires a layout with a crop view, five images, a text view and a container into the binding
 * lifecycle, carrying no data into any of them. The cycle rests on dirtyFlags: invalidateAll
 * writes 0x2 and calls requestRebind, hasPendingBindings is true while the field is non-zero, and
 * executeBindings writes 0 back.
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

import com.theartofdev.edmodo.cropper.CropImageView;

import flc.ast.BR;
import flc.ast.activity.TailorActivity;

public class ActivityTailorBindingImpl extends ActivityTailorBinding {

    /**
     * Eight keys, paired with the indices 1 to 8. Indices follow insertion order, not key order:
     * 2131362000 is inserted fourth and so gets index 4, although it is the second smallest key.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363565, 1);
        viewIdToIndex.put(2131362378, 2);
        viewIdToIndex.put(2131361989, 3);
        viewIdToIndex.put(2131362000, 4);
        viewIdToIndex.put(2131362380, 5);
        viewIdToIndex.put(2131362381, 6);
        viewIdToIndex.put(2131362382, 7);
        viewIdToIndex.put(2131362379, 8);
    }

    /**
     * Public and of type long, but every read and write of it in this class happens inside a
     * synchronized block.
     */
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
            // The check runs under the lock so the read is ordered with the writes from
            // invalidateAll and executeBindings. The false result is returned after the lock is
            // released.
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
        if (BR.tailorActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            TailorActivity activity = (TailorActivity) variable;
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
     * Passes the root and all eight views unchanged to ActivityTailorBinding.
     */
    public ActivityTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout relativeLayout, @NonNull CropImageView cropImageView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView, @NonNull TextView textView) {
        super(bindingComponent, root, relativeLayout, cropImageView, firstImageView, secondImageView, thirdImageView, fourthImageView, fifthImageView, textView);
    }

}
