/*
 * Abstract data binding for the password reset screen that holds its container, three text inputs,
 * two texts and two icons as final fields. The constructor gives the component and root to
 * ViewDataBinding with no observable fields, then stores each view as passed, so the references
 * never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the password reset screen.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etForgetPasswordAnswer;
    @NonNull
    public final EditText etForgetPasswordNew;
    @NonNull
    public final EditText etForgetPasswordAgain;
    @NonNull
    public final TextView tvForgetPasswordConfirm;
    @NonNull
    public final ImageView ivForgetPasswordTitle;
    @NonNull
    public final ImageView ivForgetPasswordSee;
    @NonNull
    public final TextView tvForgetPasswordProblem;

    /**
     * The three EditText, two TextView and two ImageView parameters share types, so swapping two
     * of the same type still compiles but binds the wrong view, for example the new and repeated
     * password fields trading places.
     */
    public ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
        EditText etForgetPasswordAnswer, EditText etForgetPasswordNew, EditText etForgetPasswordAgain,
        TextView tvForgetPasswordConfirm, ImageView ivForgetPasswordTitle, ImageView ivForgetPasswordSee,
        TextView tvForgetPasswordProblem) {
        // The Object cast selects ViewDataBinding's Object-component constructor; 0 registers no
        // observable fields.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.etForgetPasswordAnswer = etForgetPasswordAnswer;
        this.etForgetPasswordNew = etForgetPasswordNew;
        this.etForgetPasswordAgain = etForgetPasswordAgain;
        this.tvForgetPasswordConfirm = tvForgetPasswordConfirm;
        this.ivForgetPasswordTitle = ivForgetPasswordTitle;
        this.ivForgetPasswordSee = ivForgetPasswordSee;
        this.tvForgetPasswordProblem = tvForgetPasswordProblem;
    }
}
