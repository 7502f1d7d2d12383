/*
 * Abstract data binding for the frame screen that keeps its container, a separate frame holder,
 * the image, a colour list, a seek bar, a save icon and three texts as final fields. The
 * constructor passes the component and root to ViewDataBinding with no observable fields and then
 * stores each view unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the frame screen's views as final fields that are set once in the constructor.
 */
public abstract class ActivityFrameBinding extends ViewDataBinding {
    public final RelativeLayout container;

    public final FrameLayout flFrameContainer;

    /**
     * ivFrameTitle, llFrameAdorn and llFrameShape are all TextViews despite their differing
     * prefixes.
     */
    public final TextView ivFrameTitle;

    public final ImageView ivFrameSave;

    public final ImageView ivFrameImg;

    public final RecyclerView rvFrameColor;

    public final SeekBar sbFrameShape;

    public final TextView llFrameAdorn;

    public final TextView llFrameShape;

    /**
     * The three TextView and two ImageView parameters share types, so swapping them compiles but
     * binds the wrong view, for instance the save icon and the framed image.
     */
    public ActivityFrameBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout container, FrameLayout flFrameContainer, TextView ivFrameTitle, ImageView ivFrameSave, ImageView ivFrameImg, RecyclerView rvFrameColor, SeekBar sbFrameShape, TextView llFrameAdorn, TextView llFrameShape) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.flFrameContainer = flFrameContainer;
        this.ivFrameTitle = ivFrameTitle;
        this.ivFrameSave = ivFrameSave;
        this.ivFrameImg = ivFrameImg;
        this.rvFrameColor = rvFrameColor;
        this.sbFrameShape = sbFrameShape;
        this.llFrameAdorn = llFrameAdorn;
        this.llFrameShape = llFrameShape;
    }
}
