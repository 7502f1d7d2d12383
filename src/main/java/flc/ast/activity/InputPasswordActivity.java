/*
 * Collects a six-character password through an on-screen numeric keypad and six single-character
 * boxes. The keypad and the sixth box each get their own InputPasswordCallback bound to this
 * activity. Those callbacks write back through the static setTextFor and deleteTextFor entry
 * points. When the boxes change only through these methods, filled boxes stay a contiguous run
 * starting from the first, because input fills left to right and deletion clears right to left.
 * The back icon closes the screen, and the forget-password link opens ForgetPasswordActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import flc.ast.R;
import flc.ast.databinding.ActivityInputPasswordBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

import app.listeners.InputPasswordCallback;

public class InputPasswordActivity extends BaseNoModelActivity<ActivityInputPasswordBinding> implements View.OnClickListener {

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initData() {
        // Two separate callback instances are used: one takes key presses from the keypad, and the
        // other is attached only to the sixth box, so it reacts to changes in the final character.
        mDataBinding.numericKeyboard.setOnNumberClick(new InputPasswordCallback(this));
        mDataBinding.tvPassword6.setOnMyTextChangedListener(new InputPasswordCallback(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivInputBack.setOnClickListener(this);
        mDataBinding.tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the forget-password id is handled here; any other id is ignored.
        switch (v.getId()) {
            case R.id.tvForgetPassword:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen directly; every other id falls through to the base class's
        // onClick.
        switch (v.getId()) {
            case R.id.ivInputBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    // Entry points for the keypad listener, which lives outside this class
    public static void setTextFor(InputPasswordActivity inputPasswordActivity, String text) {
        inputPasswordActivity.setText(text);
    }

    public static void deleteTextFor(InputPasswordActivity inputPasswordActivity) {
        inputPasswordActivity.deleteText();
    }

    /**
     * Puts text into the first empty box, checking boxes 1 to 6 in turn; with boxes 1-3 filled, a
     * press of 7 lands in box 4. Once all six are full, further input is dropped.
     */
    private void setText(String text) {
        if (TextUtils.isEmpty(mDataBinding.tvPassword1.getTextContent())) {
            mDataBinding.tvPassword1.setTextContent(text);
        } else if (TextUtils.isEmpty(mDataBinding.tvPassword2.getTextContent())) {
            mDataBinding.tvPassword2.setTextContent(text);
        } else if (TextUtils.isEmpty(mDataBinding.tvPassword3.getTextContent())) {
            mDataBinding.tvPassword3.setTextContent(text);
        } else if (TextUtils.isEmpty(mDataBinding.tvPassword4.getTextContent())) {
            mDataBinding.tvPassword4.setTextContent(text);
        } else if (TextUtils.isEmpty(mDataBinding.tvPassword5.getTextContent())) {
            mDataBinding.tvPassword5.setTextContent(text);
        } else if (TextUtils.isEmpty(mDataBinding.tvPassword6.getTextContent())) {
            mDataBinding.tvPassword6.setTextContent(text);
        }
    }

    /**
     * Clears the last filled box, checking boxes 6 down to 1; with boxes 1-4 filled, box 4 is
     * emptied. When every box is empty, nothing changes.
     */
    private void deleteText() {
        if (!TextUtils.isEmpty(mDataBinding.tvPassword6.getTextContent())) {
            mDataBinding.tvPassword6.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.tvPassword5.getTextContent())) {
            mDataBinding.tvPassword5.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.tvPassword4.getTextContent())) {
            mDataBinding.tvPassword4.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.tvPassword3.getTextContent())) {
            mDataBinding.tvPassword3.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.tvPassword2.getTextContent())) {
            mDataBinding.tvPassword2.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.tvPassword1.getTextContent())) {
            mDataBinding.tvPassword1.setTextContent("");
        }
    }
}
