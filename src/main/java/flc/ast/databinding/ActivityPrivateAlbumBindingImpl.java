/*
 * Data-binding implementation for the private album layout, whose views include a TabLayout and a
 * ViewPager. The only accepted variable is PrivateAlbumActivity, and nothing is bound from it.
 * Binding state is a single dirty flag that invalidateAll raises and executeBindings clears, both
 * under this object's lock, and hasPendingBindings reads it the same way.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BR;
import flc.ast.activity.PrivateAlbumActivity;

public class ActivityPrivateAlbumBindingImpl extends ActivityPrivateAlbumBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Five keys, each paired with an index from 1 to 5.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362362, 1);
        viewIdMap.put(2131363539, 2);
        viewIdMap.put(2131361989, 3);

        viewIdMap.put(2131363429, 4);
        viewIdMap.put(2131365148, 5);
    }

    public ActivityPrivateAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
                                           RelativeLayout clTitle,
                                           TextView ivBack,
                                           TabLayout tabPrivateAlbum,
                                           TextView tvAddPhoto,
                                           ViewPager tvCompile
    ) {
        // Forwarded by position. ivBack and tvAddPhoto are both TextViews, so their order must not
        // be swapped.
        super(bindingComponent, root, clTitle, ivBack, tabPrivateAlbum, tvAddPhoto, tvCompile);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.privateAlbumActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            PrivateAlbumActivity activity = (PrivateAlbumActivity) variable;
        } else {
            // Any id other than BR.privateAlbumActivity lands here and yields false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Called only after the flag is set and the lock is released.
        requestRebind();
    }
}
