/*
 * Stores the crop screen's eight views, a CropImageView among them, for direct access by callers.
 * Unlike the other bindings here, its fields carry no @NonNull annotation, although each is still
 * assigned exactly once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the crop screen's views as final fields that are set once in the constructor.
 */
public abstract class ActivityTailorBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;

    public final CropImageView cropImageView;

    public final ImageView btnTailorBack;

    public final ImageView btnFree;

    public final ImageView btn11;

    public final ImageView btn34;

    public final ImageView btn9to16;

    public final TextView btnCutOut;

    /**
     * btnFree, btn11, btn34 and btn9to16 are four adjacent ImageView parameters; a reordered call
     * compiles fine but binds each ratio button to another field.
     */
    public ActivityTailorBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout event1Container, CropImageView cropImageView, ImageView btnTailorBack, ImageView btnFree, ImageView btn11, ImageView btn34, ImageView btn9to16, TextView btnCutOut) {
        // The 0 means no observable fields; the Object cast chooses the untyped-component base
        // constructor.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.cropImageView = cropImageView;
        this.btnTailorBack = btnTailorBack;
        this.btnFree = btnFree;
        this.btn11 = btn11;
        this.btn34 = btn34;
        this.btn9to16 = btn9to16;
        this.btnCutOut = btnCutOut;
    }
}
