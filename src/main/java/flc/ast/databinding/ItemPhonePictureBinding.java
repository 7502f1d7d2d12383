/*
 * Abstract data binding base for a phone picture item, holding the SelectMediaEntity that the Impl
 * subclass reads each time it rebinds.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

public abstract class ItemPhonePictureBinding extends ViewDataBinding {
    public SelectMediaEntity mediaEntity;

    public ItemPhonePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
