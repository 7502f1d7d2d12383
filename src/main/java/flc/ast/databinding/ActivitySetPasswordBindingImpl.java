/*
 * Ties a screen made of three text inputs, three images, two text views and a container to the
 * binding lifecycle, while moving no values between them. A single long, dirtyFlags, tracks
 * whether a pass is owed. invalidateAll sets it to 0x2 and calls requestRebind, executeBindings
 * sets it back to zero, and hasPendingBindings reports whether it is non-zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.BR;
import flc.ast.activity.SetPasswordActivity;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    /**
     * Nine keys, paired with the indices 1 to 9; the table is static, so every instance shares it.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131362424, 1);
        viewIdToIndex.put(2131361989, 2);
        viewIdToIndex.put(2131362081, 3);
        viewIdToIndex.put(2131362426, 4);
        viewIdToIndex.put(2131362082, 5);
        viewIdToIndex.put(2131363619, 6);
        viewIdToIndex.put(2131362425, 7);
        viewIdToIndex.put(2131362083, 8);
        viewIdToIndex.put(2131363618, 9);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is assigned a fixed value rather than OR-ed, so repeated invalidations
            // leave the same state. The requestRebind that follows runs outside the lock, so the
            // lock is not held while the rebind is scheduled.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.setPasswordActivity == variableId) {
            // The variable is only type-checked; the layout does not use it.
            SetPasswordActivity activity = (SetPasswordActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as needing no rebind. Within this class, only
        // invalidateAll makes the binding pending.
        return false;
    }

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RelativeLayout relativeLayout, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull EditText thirdEditText, @NonNull TextView firstTextView, @NonNull ImageView firstImageView, @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView, @NonNull TextView secondTextView) {
        super(bindingComponent, root, relativeLayout, firstEditText, secondEditText, thirdEditText, firstTextView, firstImageView, secondImageView, thirdImageView, secondTextView);
    }

}
