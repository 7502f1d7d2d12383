/*
 * Holds the video-selection screen's five views as public final fields set once in the
 * constructor: a container, a next icon, a RecyclerView for the clips, and two TextViews.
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
 * Base binding for the video-selection screen.
 */
public abstract class ActivityVideoSelectBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView btnBack;

    /**
     * The root comes first and the binding component sixth; tvTitle and btnBack are adjacent
     * TextViews, so their order is unchecked by the compiler.
     */
    public ActivityVideoSelectBinding(View root, ImageView btnNext, RelativeLayout event1Container, TextView tvTitle,
        TextView btnBack, DataBindingComponent bindingComponent, RecyclerView rvVideo) {
        // Local field count 0: nothing is observed, so the binding refreshes only when asked.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.btnNext = btnNext;
        this.rvVideo = rvVideo;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
    }
}
