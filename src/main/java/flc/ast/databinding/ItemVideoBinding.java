/*
 * Abstract binding base for a video item, holding the VideoBean whose cover, selection and time
 * text ItemVideoBindingImpl shows.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.VideoBean;

public abstract class ItemVideoBinding extends ViewDataBinding {
    public VideoBean videoItem;

    public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
