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
 * Base binding for the private album: a is the ad container, b the back text, c the tabs, d the
 * manage text and e the pager.
 */
public abstract class ActivityPrivateAlbumBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TabLayout c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ViewPager e;

    public ActivityPrivateAlbumBinding(DataBindingComponent bindingComponent, View root, RelativeLayout a, TextView b,
        TabLayout c, TextView d, ViewPager e) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
