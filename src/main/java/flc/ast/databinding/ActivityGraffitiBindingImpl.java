/*
 * Data-binding implementation for the graffiti editing layout. It carries ten views: a zoomable
 * image, a painting view, two lists, and several text and image controls. It accepts only the
 * GraffitiActivity variable and writes nothing to the views. Its only mutable state is the
 * dirty-flag field, which is changed and read under this object's monitor so that invalidateAll,
 * hasPendingBindings and executeBindings see one consistent value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BR;
import flc.ast.activity.GraffitiActivity;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    /**
     * Holds 0 when nothing is pending. invalidateAll stores 2, and only executeBindings brings it
     * back to 0.
     */
    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Keys are paired with indices 1 to 10 in the order listed.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131363534, 1);
        viewIdMap.put(2131362336, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131362337, 4);
        viewIdMap.put(2131363171, 5);
        viewIdMap.put(2131363307, 6);
        viewIdMap.put(2131363306, 7);
        viewIdMap.put(2131363536, 8);
        viewIdMap.put(2131363535, 9);
        viewIdMap.put(2131362338, 10);
    }

    public ActivityGraffitiBindingImpl(DataBindingComponent bindingComponent, View root,
                                       RelativeLayout clTitle,
                                       ImageView ivBack,
                                       ImageViewTouch ivGraffiti,
                                       ImageView ivGraffitiColor,
                                       MosaicPaintView ivGraffitiEditor,
                                       RecyclerView rvGraffitiBitmap,
                                       RecyclerView rvZoomColor,
                                       TextView tvGraffiti,
                                       TextView tvGraffitiCancel,
                                       TextView tvGraffitiOk
    ) {
        // The arguments are positional, and the two RecyclerViews and the three TextViews each
        // share a type, so a reordering here compiles but hands the base class the wrong views.
        super(bindingComponent, root, clTitle, ivBack, ivGraffiti, ivGraffitiColor, ivGraffitiEditor, rvGraffitiBitmap, rvZoomColor, tvGraffiti, tvGraffitiCancel, tvGraffitiOk);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.graffitiActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            GraffitiActivity activity = (GraffitiActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, because the binding observes no fields.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
