/*
 * Resets the stored password after the user answers the stored security question. initData shows
 * the question saved under "problem". The confirm button checks the answer against the value under
 * "answer" in SPUtil, then checks the two new-password fields, and only then writes the new
 * password under "password" and closes the screen. The eye button switches both password fields
 * between plain and masked text.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityForgetPasswordBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ForgetPasswordActivity extends BaseNoModelActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    /**
     * 1 while the password fields show plain text and 2 while they are masked. It is set to 1 in
     * initView.
     */
    private int isSee;

    @Override
    public int onCreate() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        isSee = 1;
        mDataBinding.ivForgetPasswordTitle.setOnClickListener(this);
        mDataBinding.ivForgetPasswordSee.setOnClickListener(this);
        mDataBinding.tvForgetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvForgetPasswordProblem.setText(SPUtil.getString(mContext, "problem", ""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The eye icon toggles between plain and masked fields.
        if (id == R.id.ivForgetPasswordSee) {
            // From state 1, this tap masks both fields and shows the pass_invisible icon. From
            // state 2, HideReturnsTransformationMethod shows the text again and the pass_visible
            // icon returns.
            if (isSee == 1) {
                mDataBinding.ivForgetPasswordSee.setImageResource(R.drawable.pass_invisible);
                mDataBinding.etForgetPasswordNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mDataBinding.etForgetPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isSee = 2;
            } else {
                mDataBinding.ivForgetPasswordSee.setImageResource(R.drawable.pass_visible);
                mDataBinding.etForgetPasswordNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mDataBinding.etForgetPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isSee = 1;
            }
        } else if (id == R.id.ivForgetPasswordTitle) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The checks run in order, and the first one that fails shows its toast and returns.
        // Nothing is saved unless all four pass.
        if (v.getId() == R.id.tvForgetPasswordConfirm) {
            if (TextUtils.isEmpty(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.please_enter_answer);
                return;
            }
            // The typed answer must match the stored answer exactly, including case. On a mismatch
            // only the answer field is cleared, and the typed passwords are kept.
            if (!SPUtil.getString(mContext, "answer", "").equals(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.problem_2);
                mDataBinding.etForgetPasswordAnswer.setText("");
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etForgetPasswordNew.getText().toString())) {
                ToastUtils.showShort(R.string.please_enter_password);
                return;
            }
            // Only the confirm field is compared with the new password. An empty confirm field
            // fails here, because the new password was already checked to be non-empty.
            if (!mDataBinding.etForgetPasswordAgain.getText().toString().equals(mDataBinding.etForgetPasswordNew.getText().toString())) {
                ToastUtils.showShort(R.string.password_error_2);
                return;
            }
            // Overwrites any previous value under the same key.
            SPUtil.putString(mContext, "password", mDataBinding.etForgetPasswordNew.getText().toString());
            finish();
        }
    }
}
