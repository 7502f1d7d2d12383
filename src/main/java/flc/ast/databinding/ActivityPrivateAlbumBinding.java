/*
 * Abstract data binding that stores the private album's five views as final fields through a
 * constructor that passes 0 observable fields to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the private album: the ad container, the back text, the tabs, the manage text
 * and the pager.
 */
public abstract class ActivityPrivateAlbumBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final TextView tvAlbumBack;
    /**
     * Nothing in this binding links the TabLayout to the ViewPager, so tabs and pages only stay
     * paired if code using the binding connects them.
     */
    @NonNull
    public final TabLayout tabPrivateAlbum;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final ViewPager vpPrivateAlbum;

    /**
     * tvAlbumBack and tvManage share the TextView type, so passing them in swapped order compiles
     * but attaches back and manage handling to the wrong text.
     */
    public ActivityPrivateAlbumBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container, TextView tvAlbumBack,
        TabLayout tabPrivateAlbum, TextView tvManage, ViewPager vpPrivateAlbum) {
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.tvAlbumBack = tvAlbumBack;
        this.tabPrivateAlbum = tabPrivateAlbum;
        this.tvManage = tvManage;
        this.vpPrivateAlbum = vpPrivateAlbum;
    }
}
