/*
 * Entry page for the private album, where the enter and forget buttons route according to whether
 * a password is saved. With a non-empty "password" value in SPUtil, enter opens
 * InputPasswordActivity and forget opens ForgetPasswordActivity; with no saved value, both buttons
 * open SetPasswordActivity.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import flc.ast.R;
import flc.ast.activity.ForgetPasswordActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.databinding.FragmentPrivateBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PrivateFragment extends BaseNoModelFragment<FragmentPrivateBinding> implements View.OnClickListener {


    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // Reports a stat event for this activity, tied to the relativeLayout view.
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.relativeLayout);
        mDataBinding.imageView.setOnClickListener(this);
        mDataBinding.checkImageView.setOnClickListener(this);


    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // An empty string is the default when nothing is stored, so an unset password and a blank
        // one both lead to setup.
        if (id == R.id.ivPrivateEnter) {
            if (!TextUtils.isEmpty(SPUtil.getString(mContext, "password",""))) {//如果存在密码
                startActivity(new Intent(mContext, InputPasswordActivity.class));
            } else {//没有setPassword密码
                startActivity(new Intent(mContext, SetPasswordActivity.class));
            }
        } else if (id == R.id.ivPrivateForget) {
            // Same check as the enter button: the forget flow needs an existing password,
            // otherwise setup runs first.
            if (!TextUtils.isEmpty(SPUtil.getString(mContext, "password",""))) {
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
            } else {
                startActivity(new Intent(mContext, SetPasswordActivity.class));
            }

        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_private;
    }

    @Override
    public int getPageType() {
        // Returns the fixed page type 2.
        return 2;
    }
}
