/*
 * Holds the picture-selection screen's five views as public final fields set once in the
 * constructor: a container, a next icon, a RecyclerView for the pictures, and two TextViews.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the picture-selection screen.
 */
public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBack;

    /**
     * Unlike most bindings here, the root comes first and the binding component sixth; tvTitle and
     * tvBack are adjacent TextViews, so swapping them would compile unnoticed.
     */
    public ActivitySelectPictureBinding(View root, ImageView ivNext, RelativeLayout event1Container, TextView tvTitle,
        TextView tvBack, DataBindingComponent bindingComponent, RecyclerView rvPicture) {
        // Local field count 0: no observables are tracked, so changes only show after an explicit
        // rebind.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivNext = ivNext;
        this.rvPicture = rvPicture;
        this.tvTitle = tvTitle;
        this.tvBack = tvBack;
    }
}
