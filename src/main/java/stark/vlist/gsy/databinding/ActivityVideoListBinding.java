/*
 * Holds typed references to the video list screen's views, so the screen's code reaches the title
 * bar, refresh layout and list without lookups by id; it declares no variable setters.
 */
package stark.vlist.gsy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

/**
 * Views of the video list screen: the title bar, the pull-to-refresh layout and its list.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
    public final RecyclerView rvList;

    public final SwipeRefreshLayout refreshLayout;

    public final TitleBar titleBar;

    public ActivityVideoListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView rvList, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
        // Zero observable local fields are registered, which is why the implementation's
        // onFieldChange never has anything to react to.
        super((Object) _bindingComponent, _root, 0);
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
