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
 * Base binding for the password entry screen: a is the ad container, b to g the six digit slots,
 * h the back icon, i the keyboard and j the forgot-password text.
 */
public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final MyPasswordTextView b;
    @NonNull
    public final MyPasswordTextView c;
    @NonNull
    public final MyPasswordTextView d;
    @NonNull
    public final MyPasswordTextView e;
    @NonNull
    public final MyPasswordTextView f;
    @NonNull
    public final MyPasswordTextView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final NumericKeyboard i;
    @NonNull
    public final TextView j;

    public ActivityInputPasswordBinding(DataBindingComponent bindingComponent, View root, RelativeLayout a,
        MyPasswordTextView b, MyPasswordTextView c, MyPasswordTextView d, MyPasswordTextView e,
        MyPasswordTextView f, MyPasswordTextView g, ImageView h, NumericKeyboard i, TextView j) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
