/*
 * Base binding for a layout with a container and two images; it exposes them as final public
 * fields. It passes a local field count of 0, so no observable data is watched. Subclasses add the
 * rebind logic.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView checkImageView;

    public FragmentPrivateBinding(DataBindingComponent bindingComponent, View root,
        RelativeLayout relativeLayout, ImageView imageView, ImageView checkImageView) {
        super((Object) bindingComponent, root, 0);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.checkImageView = checkImageView;
    }
}
