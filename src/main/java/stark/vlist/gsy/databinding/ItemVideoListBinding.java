/*
 * Exposes the views of one video row, the row layout, its custom player and its title, and
 * declares setVlModel, through which each row receives its VListModel; the subclass turns that
 * model into the title text.
 */
package stark.vlist.gsy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

/**
 * Views of one video row: the row, its player and its title, bound to the row's VListModel.
 */
public abstract class ItemVideoListBinding extends ViewDataBinding {
    public final ConstraintLayout clItem;

    public final VListJzvdStd videoPlayer;

    public final TextView tvTitle;

    /**
     * The row's current model, written only by setVlModel and read when bindings execute; it stays
     * null until a model is set.
     */
    protected VListModel mVlModel;

    public ItemVideoListBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout clItem, VListJzvdStd videoPlayer, TextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);
        this.clItem = clItem;
        this.videoPlayer = videoPlayer;
        this.tvTitle = tvTitle;
    }

    public abstract void setVlModel(VListModel vlModel);
}
