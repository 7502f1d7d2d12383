/*
 * Abstract data binding for the filter screen that keeps its container, title icon, zoomable
 * image, filter list and save control as final fields. The constructor hands the component and
 * root to ViewDataBinding, then stores each view exactly as passed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the filter screen's views as final fields that are set once in the constructor.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public final ImageView ivFilterTitle;

    public final ImageViewTouch ivImage;

    public final RecyclerView rvFilterList;

    /**
     * Despite its prefix, the save control is a TextView, not an ImageView.
     */
    public final TextView ivFilterSave;

    public ActivityFilterBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout container, ImageView ivFilterTitle, ImageViewTouch ivImage, RecyclerView rvFilterList, TextView ivFilterSave) {
        // The Object cast picks ViewDataBinding's Object-component constructor, and 0 means no
        // observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.ivFilterTitle = ivFilterTitle;
        this.ivImage = ivImage;
        this.rvFilterList = rvFilterList;
        this.ivFilterSave = ivFilterSave;
    }
}
