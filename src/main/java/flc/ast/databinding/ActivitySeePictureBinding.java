/*
 * Abstract binding base for the see-picture layout that keeps an ImageView, a RelativeLayout and a
 * TextView as public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySeePictureBinding extends ViewDataBinding {
    public final ImageView ivSee;

    public final RelativeLayout layout;

    public final TextView textView;

    /**
     * Unlike ActivityNineGridBinding, this takes the root first and the binding component last, so
     * subclasses must pass them in that order; the 0 declares no observable fields.
     */
    public ActivitySeePictureBinding(View _root, ImageView ivSee, RelativeLayout layout, TextView textView, DataBindingComponent _bindingComponent) {
        super((Object) _bindingComponent, _root, 0);
        this.ivSee = ivSee;
        this.layout = layout;
        this.textView = textView;
    }
}
