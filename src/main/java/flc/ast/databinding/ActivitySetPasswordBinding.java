/*
 * Holds the password-setting screen's nine views as public final fields assigned once in the
 * constructor. There are three EditText inputs, two TextViews, three ImageViews and a container,
 * which callers read directly with no view lookups.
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
 * Base binding for the password-setting screen.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordAgain;
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final ImageView ivPasswordBack;
    @NonNull
    public final ImageView ivProblem;
    @NonNull
    public final ImageView ivSeePassword;
    @NonNull
    public final TextView tvSure;

    /**
     * The parameters run in groups of one type: three EditTexts, then tvProblem, then three
     * ImageViews, then tvSure. Within a group, a swapped argument still compiles, so a call site
     * must follow this exact order or the wrong input is read as the password or the answer.
     */
    public ActivitySetPasswordBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
        EditText etPassword, EditText etPasswordAgain, EditText etAnswer, TextView tvProblem, ImageView ivPasswordBack,
        ImageView ivProblem, ImageView ivSeePassword, TextView tvSure) {
        // The Object cast routes to the base constructor with an untyped component, and 0 local
        // fields means nothing is observed automatically.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etAnswer = etAnswer;
        this.tvProblem = tvProblem;
        this.ivPasswordBack = ivPasswordBack;
        this.ivProblem = ivProblem;
        this.ivSeePassword = ivSeePassword;
        this.tvSure = tvSure;
    }
}
