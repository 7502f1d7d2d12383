/*
 * Abstract binding base for a selectable video item, holding the SelectMediaEntity whose path,
 * checked flag and duration ItemVideoSelectBindingImpl displays.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

public abstract class ItemVideoSelectBinding extends ViewDataBinding {
    public SelectMediaEntity mediaEntity;

    public ItemVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
