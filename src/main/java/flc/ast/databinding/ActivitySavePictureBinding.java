/*
 * Holds the save-picture screen's six views in public final fields, each set once by the
 * constructor, so callers read them directly instead of looking views up. The image is a zoomable
 * ImageViewTouch, and the other views are plain Android widgets.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base binding for the save-picture screen.
 */
public abstract class ActivitySavePictureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final ImageView ivSaveAlbum;
    @NonNull
    public final ImageView ivSavePrivate;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView tvBack;

    public ActivitySavePictureBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
        ImageViewTouch ivImage, ImageView ivSaveAlbum, ImageView ivSavePrivate, ImageView ivShare, TextView tvBack) {
        // The 0 is the local field count, so no observable fields are tracked; the Object cast
        // selects the base constructor that takes an untyped binding component.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivImage = ivImage;
        // ivSaveAlbum, ivSavePrivate and ivShare are adjacent parameters of one type, so swapping
        // them at a call site still compiles but wires the wrong views.
        this.ivSaveAlbum = ivSaveAlbum;
        this.ivSavePrivate = ivSavePrivate;
        this.ivShare = ivShare;
        this.tvBack = tvBack;
    }
}
