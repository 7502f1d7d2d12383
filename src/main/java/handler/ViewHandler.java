package handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;

import app.listeners.InputPasswordCallback;

import flc.ast.R;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.databinding.ActivityInputPasswordBinding;
import flc.ast.view.MyPasswordTextView;

import stark.common.basic.utils.SPUtil;

/**
 * Main-thread handler of a view; the type tells the view. Type 3 is a MyPasswordTextView slot of
 * the password screen, told that a digit was put in.
 */
public class ViewHandler extends Handler {
    public final Object target;
    public final int type;

    public ViewHandler(Object target, int type) {
        // Bound to the main looper, so handleMessage may touch views whichever thread sent the
        // message.
        super(Looper.getMainLooper());
        this.target = target;
        this.type = type;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast assumes target is a MyPasswordTextView.
        MyPasswordTextView view = (MyPasswordTextView) target;
        // The selected state draws the slot as filled; the digit itself is never shown.
        view.setSelected(true);
        // Only the last slot has a listener, so the six digits are checked once it is filled.
        if (view.listener == null) {
            return;
        }
        InputPasswordActivity activity = ((InputPasswordCallback) view.listener).activity;
        ActivityInputPasswordBinding binding = activity.mDataBinding;
        // The six slots are read in order, so the stored password must hold the same digits in the
        // same order. For example, slots 1, 2, 3, 4, 5, 6 give "123456".
        String code = binding.tvPassword1.getTextContent() + binding.tvPassword2.getTextContent() + binding.tvPassword3.getTextContent()
                + binding.tvPassword4.getTextContent() + binding.tvPassword5.getTextContent() + binding.tvPassword6.getTextContent();
        // The stored value is read from SPUtil under the key "password".
        if (code.equals(SPUtil.getString(activity, "password", ""))) {
            activity.startActivity(new Intent(activity, PrivateAlbumActivity.class));
            // finish removes the password screen, so Back from the album does not return to it.
            activity.finish();
        } else {
            ToastUtils.showShort(R.string.password_error);
            // Six deletes empty every slot, last to first.
            for (int i = 0; i < 6; i++) {
                InputPasswordActivity.deleteTextFor(activity);
            }
        }
    }
}
