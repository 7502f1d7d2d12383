/*
 * Lets the user choose a password, confirm it, pick one of three fixed security questions and type
 * an answer, then stores the three values through SPUtil and opens InputPasswordActivity. The
 * back, eye and question icons are handled directly in onClick, while the confirm button is
 * handled in onClickCallback. The two fields, isSee and the question list, are the only state
 * these handlers share.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.ActivitySetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class SetPasswordActivity extends BaseNoModelActivity<ActivitySetPasswordBinding> implements View.OnClickListener {
    //状态 1-密码可见 2-密码不可见
    private int isSee;
    /**
     * Fixed security questions, filled in initData. The ivProblem button steps through them in
     * order, and whichever one is on the label is the one that gets saved.
     */
    private List<String> mProblem;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        // Starts in state 1, so the first tap on the eye icon switches both fields to masked
        // input.
        isSee = 1;

        mProblem = new ArrayList<>();

        mDataBinding.ivPasswordBack.setOnClickListener(this);
        mDataBinding.ivSeePassword.setOnClickListener(this);
        mDataBinding.ivProblem.setOnClickListener(this);
        mDataBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mProblem.add("我的老家在哪？");
        mProblem.add("我第一次旅游的地方？");
        mProblem.add("我的小名叫什么？");

        // The first question is shown by default. The cycle in onClick finds the current position
        // by comparing the label text with this list.
        mDataBinding.tvProblem.setText(mProblem.get(0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPasswordBack:
                finish();
                break;
            case R.id.ivProblem:
                // Linear search for the question on the label; if no entry matches, the loop ends
                // and the text stays as it is. With three questions, index 1 moves to index 2, and
                // index 2 wraps back to index 0.
                for (int i = 0; i < mProblem.size(); i++) {
                    //判断当前显示的问题在mProblem中的位置
                    if (mDataBinding.tvProblem.getText().equals(mProblem.get(i))) {
                        //如果是最后一个元素，就显示第一个元素
                        if (i == mProblem.size() - 1) {
                            mDataBinding.tvProblem.setText(mProblem.get(0));
                            return;
                        }
                        //当前显示的问题不是最后一个元素，显示mProblem中的下一个元素
                        mDataBinding.tvProblem.setText(mProblem.get(i + 1));
                        // Returning right after setText matters: otherwise the loop would go on,
                        // match the new text at the next index and advance a second time.
                        return;
                    }
                }
                break;
            case R.id.ivSeePassword:
                //状态1-是，则改为状态2：反之亦然
                if (isSee == 1) {
                    mDataBinding.ivSeePassword.setImageResource(R.mipmap.see);
                    // Both fields always change together, so the password and its confirmation are
                    // shown the same way.
                    mDataBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mDataBinding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isSee = 2;
                } else {
                    mDataBinding.ivSeePassword.setImageResource(R.mipmap.cantsee);
                    mDataBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mDataBinding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isSee = 1;
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                // Checks run in this order: non-empty password, matching confirmation, non-empty
                // answer. The first failure shows its toast and nothing is saved. An empty
                // confirmation with a filled password counts as a mismatch.
                if (TextUtils.isEmpty(mDataBinding.etPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.please_set_password);
                } else {
                    if (mDataBinding.etPasswordAgain.getText().toString().equals(mDataBinding.etPassword.getText().toString())) {
                        if (TextUtils.isEmpty(mDataBinding.etAnswer.getText())) {
                            ToastUtils.showShort(R.string.setting_answer);
                        } else {
                            ToastUtils.showShort(R.string.set_password_successful);
                            // The question is read from the label, so the full question text is
                            // stored under the key problem, next to password and answer.
                            SPUtil.putString(mContext, "password", mDataBinding.etPassword.getText().toString());
                            SPUtil.putString(mContext, "problem", mDataBinding.tvProblem.getText().toString());
                            SPUtil.putString(mContext, "answer", mDataBinding.etAnswer.getText().toString());
                            // finish removes this form, so going back from InputPasswordActivity
                            // does not return to it.
                            startActivity(new Intent(mContext, InputPasswordActivity.class));
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(R.string.different_password2);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any toast raised here so it does not stay on screen after the activity is gone.
        ToastUtils.cancel();
    }
}
