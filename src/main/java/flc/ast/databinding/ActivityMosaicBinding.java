/*
 * Abstract data binding for the mosaic screen that keeps its title bar, back text, mosaic and save
 * icons, MosaicView and seek bar as final fields. The constructor passes the component and root to
 * ViewDataBinding with no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MosaicView;

/**
 * Holds the mosaic screen's views as final fields that are set once in the constructor.
 */
public abstract class ActivityMosaicBinding extends ViewDataBinding {
    public final RelativeLayout clTitle;

    /**
     * ivBack is a TextView, unlike the ImageView mosaic and save controls.
     */
    public final TextView ivBack;

    public final ImageView ivMosaic;

    public final ImageView ivSave;

    public final MosaicView mosaicView;

    public final SeekBar seekbarMosaic;

    /**
     * ivMosaic and ivSave share a type, so swapping them compiles but binds the wrong icon.
     */
    public ActivityMosaicBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout clTitle, TextView ivBack, ImageView ivMosaic, ImageView ivSave, MosaicView mosaicView, SeekBar seekbarMosaic) {
        super((Object) _bindingComponent, _root, 0);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivMosaic = ivMosaic;
        this.ivSave = ivSave;
        this.mosaicView = mosaicView;
        this.seekbarMosaic = seekbarMosaic;
    }
}
