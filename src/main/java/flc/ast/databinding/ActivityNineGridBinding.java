/*
 * Abstract binding base for the nine-grid layout. It stores a title bar, a CropImageView, a save
 * text and a back image as public final fields that subclasses and callers read.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityNineGridBinding extends ViewDataBinding {
    public final RelativeLayout clTitle;

    public final CropImageView cropImageView;

    public final TextView tvSave;

    public final ImageView ivBack;

    public ActivityNineGridBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout clTitle, CropImageView cropImageView, TextView tvSave, ImageView ivBack) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.clTitle = clTitle;
        this.cropImageView = cropImageView;
        this.tvSave = tvSave;
        this.ivBack = ivBack;
    }
}
