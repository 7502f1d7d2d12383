/*
 * Data-binding implementation for the forget-password layout, which has three text-entry fields.
 * It passes eight views to its base class and recognises only the ForgetPasswordActivity variable.
 * It keeps one dirty flag under this object's lock: invalidateAll raises it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings lowers it to 0 without binding anything
 * to the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.ForgetPasswordActivity;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Maps each listed key to an index, 1 through 8.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362399, 1);
        viewIdMap.put(2131361989, 2);
        viewIdMap.put(2131363594, 3);

        viewIdMap.put(2131362070, 4);
        viewIdMap.put(2131362079, 5);
        viewIdMap.put(2131362423, 6);
        viewIdMap.put(2131362080, 7);
        viewIdMap.put(2131363593, 8);
    }

    public ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
                                             RelativeLayout clTitle,
                                             EditText etForgetPassword1,
                                             EditText etForgetPassword2,
                                             EditText etForgetPassword3,
                                             TextView ivBack,
                                             ImageView ivForgetPasswordSend,
                                             ImageView tvForgetPasswordConfirm,
                                             TextView tvForgetpasswordNext
    ) {
        // The arguments are positional, so swapping the three EditTexts or the two TextViews would
        // still compile but would hand the base class the wrong views.
        super(bindingComponent, root, clTitle, etForgetPassword1, etForgetPassword2, etForgetPassword3, ivBack, ivForgetPasswordSend, tvForgetPasswordConfirm, tvForgetpasswordNext);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.forgetPasswordActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            ForgetPasswordActivity activity = (ForgetPasswordActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field-change notification is reported as
        // unhandled.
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
        // Called after the lock is released and once the flag is set, so hasPendingBindings
        // already returns true when the rebind is requested.
        requestRebind();
    }
}
