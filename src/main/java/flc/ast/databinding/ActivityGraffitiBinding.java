/*
 * Abstract data binding for the graffiti screen that keeps its container, title and save icons, a
 * zoomable image, a MosaicPaintView for drawing, two lists and three texts as final fields. The
 * constructor gives the component and root to ViewDataBinding with no observable fields, then
 * assigns each view once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the views of the graffiti screen as final fields that are set once in the constructor.
 */
public abstract class ActivityGraffitiBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public final ImageView ivGraffitiTitle;

    public final ImageViewTouch ivImage;

    public final ImageView ivGraffitiSave;

    /**
     * The drawing surface is a MosaicPaintView from the image editing library, held next to the
     * zoomable ivImage.
     */
    public final MosaicPaintView graffitiView;

    public final RecyclerView rvGraffitiBitmap;

    public final RecyclerView rvGraffitiColor;

    public final TextView tvGraffitiBitmap;

    public final TextView tvGraffitiDigital;

    public final TextView tvGraffitiEraser;

    /**
     * The two RecyclerView and three TextView parameters share types, so passing rvGraffitiBitmap
     * and rvGraffitiColor in swapped order compiles yet binds each list to the other's field.
     */
    public ActivityGraffitiBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout container, ImageView ivGraffitiTitle,
        ImageViewTouch ivImage, ImageView ivGraffitiSave, MosaicPaintView graffitiView, RecyclerView rvGraffitiBitmap,
        RecyclerView rvGraffitiColor, TextView tvGraffitiBitmap, TextView tvGraffitiDigital, TextView tvGraffitiEraser) {
        // 0 tells ViewDataBinding there are no observable fields, so onFieldChange is never needed
        // here.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivGraffitiTitle = ivGraffitiTitle;
        this.ivImage = ivImage;
        this.ivGraffitiSave = ivGraffitiSave;
        this.graffitiView = graffitiView;
        this.rvGraffitiBitmap = rvGraffitiBitmap;
        this.rvGraffitiColor = rvGraffitiColor;
        this.tvGraffitiBitmap = tvGraffitiBitmap;
        this.tvGraffitiDigital = tvGraffitiDigital;
        this.tvGraffitiEraser = tvGraffitiEraser;
    }
}
