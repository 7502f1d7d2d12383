/*
 * Data-binding implementation for the save-picture layout, which has a zoomable preview plus back,
 * save, share and retry controls. It accepts only the SavePictureActivity variable and sets no
 * view values. A dirty-flag field, read and written under this object's lock, is the only state,
 * so invalidateAll, hasPendingBindings and executeBindings make up the whole binding cycle.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BR;
import flc.ast.activity.SavePictureActivity;

public class ActivitySavePictureBindingImpl extends ActivitySavePictureBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Six keys, mapped to indices 1 to 6.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363554, 1);
        viewIdMap.put(2131361989, 2);

        viewIdMap.put(2131362364, 3);
        viewIdMap.put(2131362365, 4);
        viewIdMap.put(2131362366, 5);
        viewIdMap.put(2131362367, 6);
    }

    public ActivitySavePictureBindingImpl(DataBindingComponent bindingComponent, View root,
                                          RelativeLayout clTop,
                                          ImageViewTouch savePicture,
                                          ImageView ivBack,
                                          ImageView ivSave,
                                          ImageView ivShare,
                                          TextView tvRetry
    ) {
        // The three ImageView arguments share a type, so only their position tells back, save and
        // share apart.
        super(bindingComponent, root, clTop, savePicture, ivBack, ivSave, ivShare, tvRetry);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.savePictureActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            SavePictureActivity activity = (SavePictureActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observable fields to report on.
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
            // True only between an invalidateAll, which stores 2, and the next executeBindings,
            // which stores 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
