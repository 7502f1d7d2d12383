/*
 * Concrete binding for the nine-grid layout. It hands its four views straight to
 * ActivityNineGridBinding, accepts the NineGridActivity variable without using it, and uses a
 * dirty-flag field guarded by this object's lock to report pending work between invalidateAll and
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.theartofdev.edmodo.cropper.CropImageView;

import flc.ast.BR;
import flc.ast.activity.NineGridActivity;

public class ActivityNineGridBindingImpl extends ActivityNineGridBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Four keys, mapped to indices 1 to 4.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362353, 1);
        viewIdMap.put(2131362354, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131362000, 4);
    }

    public ActivityNineGridBindingImpl(DataBindingComponent bindingComponent, View root,
                                       RelativeLayout clTitle,
                                       CropImageView cropImageView,
                                       TextView tvSave,
                                       ImageView ivBack
    ) {
        // The parameter order matches the base constructor exactly: title bar, crop view, save
        // text, back image.
        super(bindingComponent, root, clTitle, cropImageView, tvSave, ivBack);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.nineGridActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            NineGridActivity activity = (NineGridActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This fits with the base passing 0 observable fields: no field change is ever handled.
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
            // Example: invalidateAll stores 2 and hasPendingBindings then returns true; the next
            // executeBindings resets the field to 0, so it returns false.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
