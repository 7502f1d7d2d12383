/*
 * Data-binding implementation for the password-entry layout, which holds six MyPasswordTextView
 * fields, a NumericKeyboard and a clear control. It recognises only the InputPasswordActivity
 * variable and binds nothing into the views. A single long field under this object's lock records
 * whether a rebind is pending: invalidateAll sets it and requests the rebind, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

public class ActivityInputPasswordBindingImpl extends ActivityInputPasswordBinding {

    public long mDirtyFlags;

    public static final SparseIntArray viewIdMap;

    static {
        // Indices run from 1 to 11 across the listed keys, and each key appears once.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(2131362404, 1);
        viewIdMap.put(2131361989, 2);
        viewIdMap.put(2131363120, 3);

        viewIdMap.put(2131362073, 4);
        viewIdMap.put(2131362074, 5);
        viewIdMap.put(2131362075, 6);
        viewIdMap.put(2131362076, 7);
        viewIdMap.put(2131362077, 8);
        viewIdMap.put(2131362078, 9);
        viewIdMap.put(2131363208, 10);
        viewIdMap.put(2131363597, 11);
    }

    public ActivityInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
                                            RelativeLayout clTitle,
                                            MyPasswordTextView password1,
                                            MyPasswordTextView password2,
                                            MyPasswordTextView password3,
                                            MyPasswordTextView password4,
                                            MyPasswordTextView password5,
                                            MyPasswordTextView password6,
                                            ImageView ivBack,
                                            NumericKeyboard pwInputKeyboard,
                                            TextView tvClearPw
    ) {
        // The six MyPasswordTextView arguments share one type, so their order alone decides which
        // view lands in each password slot of the base constructor.
        super(bindingComponent, root, clTitle, password1, password2, password3, password4, password5, password6, ivBack, pwInputKeyboard, tvClearPw);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id returns true even when variable is null, because casting null does not
        // throw; a non-null object of another type throws ClassCastException.
        if (BR.inputPasswordActivity == variableId) {
            // The variable is only type-checked; nothing is bound.
            InputPasswordActivity activity = (InputPasswordActivity) variable;
        } else {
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
            // Any nonzero value counts as pending; inside this class only 0 and 2 are ever stored.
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
