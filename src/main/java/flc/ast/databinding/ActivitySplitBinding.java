/*
 * Holds the four views of a layout as final public fields so callers reach them without lookups: a
 * container, an image, a SubsamplingScaleImageView for zoomable large images, and a text view.
 * Subclasses supply the binding behaviour.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivitySplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;
    @NonNull
    public final TextView textView;

    public ActivitySplitBinding(DataBindingComponent bindingComponent, View root,
        RelativeLayout relativeLayout, ImageView imageView, SubsamplingScaleImageView scaleImageView, TextView textView) {
        // The third argument, 0, is the count of observed local fields, so this binding watches no
        // observable data.
        super((Object) bindingComponent, root, 0);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.scaleImageView = scaleImageView;
        this.textView = textView;
    }
}
