/*
 * Concrete binding of the video list screen. The static table maps view ids to slots in the array
 * that mapBindings fills from the inflated view tree, and the constructor receives the views from
 * those slots. Since nothing in this layout is bound to an expression, the dirty-flag methods only
 * record whether a rebind was requested, and executeBindings just clears that record.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

import stark.vlist.gsy.R;

/**
 * The video list screen has no bound expressions; binding only clears the pending flag.
 */
public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    /**
     * View ids and their index in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the three views the binding exposes; slot 4, the container, is located
        // too but has no field of its own here.
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.refreshLayout, 2);
        viewsWithIds.put(R.id.rvList, 3);
        viewsWithIds.put(R.id.container, 4);
    }

    /**
     * Zero means nothing is pending; invalidateAll sets bit 0x1 and executeBindings resets it to
     * zero.
     */
    public long dirtyFlags;

    public ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rvList, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        super(bindingComponent, root, rvList, refreshLayout, titleBar);
    }

    /**
     * Walks root once and returns an array of numBindings entries, each view placed at the slot
     * that viewsWithIds gives for its id.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean, under the same lock
            // invalidateAll and hasPendingBindings use.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until the
            // scheduled executeBindings has run.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
