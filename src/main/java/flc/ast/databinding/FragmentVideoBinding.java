/*
 * Holds the video tab's five views as public final fields set once in the constructor, in the same
 * order and types as the picture tab's binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the video tab of the private album.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView deleteView;
    @NonNull
    public final ImageView selectAllView;

    /**
     * The two TextView parameters, emptyView and deleteView, are separated only by recyclerView;
     * their order must match or the wrong view gets each role.
     */
    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root, FrameLayout bottomLayout,
        TextView emptyView, RecyclerView recyclerView, TextView deleteView, ImageView selectAllView) {
        super((Object) bindingComponent, root, 0);
        this.bottomLayout = bottomLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.deleteView = deleteView;
        this.selectAllView = selectAllView;
    }
}
