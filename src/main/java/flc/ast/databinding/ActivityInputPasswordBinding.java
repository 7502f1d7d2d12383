/*
 * Abstract data binding whose constructor stores ten views handed in by a subclass: the container,
 * six MyPasswordTextView slots, the back icon, the NumericKeyboard and the forgot-password text.
 * Each goes to ViewDataBinding's Object-component constructor path with 0 observable fields and is
 * kept as a final field, so a code path that fills the slots works against the same six instances
 * for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

/**
 * Base binding for the password entry screen: the ad container, the six digit slots, the back
 * icon, the keyboard and the forgot-password text.
 */
public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    /**
     * The six slots are separate fields rather than an array, so code that fills them in order
     * must name each from tvPassword1 to tvPassword6.
     */
    @NonNull
    public final MyPasswordTextView tvPassword1;
    @NonNull
    public final MyPasswordTextView tvPassword2;
    @NonNull
    public final MyPasswordTextView tvPassword3;
    @NonNull
    public final MyPasswordTextView tvPassword4;
    @NonNull
    public final MyPasswordTextView tvPassword5;
    @NonNull
    public final MyPasswordTextView tvPassword6;
    @NonNull
    public final ImageView ivInputBack;
    @NonNull
    public final NumericKeyboard numericKeyboard;
    @NonNull
    public final TextView tvForgetPassword;

    /**
     * The six MyPasswordTextView parameters share one type, so passing them out of order still
     * compiles but puts digits into the wrong positions.
     */
    public ActivityInputPasswordBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
        MyPasswordTextView tvPassword1, MyPasswordTextView tvPassword2, MyPasswordTextView tvPassword3, MyPasswordTextView tvPassword4,
        MyPasswordTextView tvPassword5, MyPasswordTextView tvPassword6, ImageView ivInputBack, NumericKeyboard numericKeyboard, TextView tvForgetPassword) {
        // @NonNull on the fields is not enforced here; null arguments are stored as given.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.tvPassword1 = tvPassword1;
        this.tvPassword2 = tvPassword2;
        this.tvPassword3 = tvPassword3;
        this.tvPassword4 = tvPassword4;
        this.tvPassword5 = tvPassword5;
        this.tvPassword6 = tvPassword6;
        this.ivInputBack = ivInputBack;
        this.numericKeyboard = numericKeyboard;
        this.tvForgetPassword = tvForgetPassword;
    }
}
