/*
 * Concrete binding for the home screen that finds its tool grid and two video texts by id in the
 * constructor instead of taking them as arguments. With no variables or observable fields, the
 * binding overrides do nothing: setVariable rejects every id and nothing is ever pending.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the home screen; nothing is bound by expression.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final GridLayout glTools;
    public final TextView tvVideoTrim;
    public final TextView tvVideoList;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks the id, and the listener setup in
        // HomeActivity would then fail.
        glTools = root.findViewById(flc.ast.R.id.glTools);
        tvVideoTrim = root.findViewById(flc.ast.R.id.tvVideoTrim);
        tvVideoList = root.findViewById(flc.ast.R.id.tvVideoList);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returning false tells callers that no variable id is handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
