/*
 * Abstract binding base for a picture item, holding the VideoBean that ItemPictureBindingImpl
 * reads for its cover and check mark.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.VideoBean;

public abstract class ItemPictureBinding extends ViewDataBinding {
    public VideoBean mediaItem;

    public ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
