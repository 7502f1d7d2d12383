/*
 * Tests the password gate in front of the private album: where the entry fragment sends the user,
 * how the set, input and forget screens validate their fields, and what they write to the
 * preferences under the keys password, problem and answer. Each test seeds the preferences it
 * needs through SPUtil, and Robolectric gives each test a fresh application, so a password stored
 * in one test is absent in the next. Navigation is checked through next, which pops the next
 * started intent. Error paths are checked through assertToast, which reads the latest toast's text
 * after idling the main looper.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import flc.ast.activity.ForgetPasswordActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.databinding.ActivityForgetPasswordBinding;
import flc.ast.databinding.ActivityInputPasswordBinding;
import flc.ast.databinding.ActivitySetPasswordBinding;
import flc.ast.fragment.PrivateFragment;
import flc.ast.view.NumericKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PrivateAreaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Throws NullPointerException when no activity was started, so it is called only after a click
     * that must navigate.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** ToastUtils shows its own view, whose message view holds the text. */
    static void assertToast(int id) {
        // The toast appears through posted work, so the looper must run before ShadowToast can
        // report it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(id), message.getText().toString());
    }

    @Test
    public void entrySendsToSetUntilAPasswordIsStored() {
        // A plain FragmentActivity hosts the fragment, and commitNow attaches it synchronously so
        // its binding exists before the clicks.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PrivateFragment fragment = new PrivateFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.mDataBinding.imageView.performClick();
        // With no stored password, both the image and the check image lead to setting one; once
        // password holds a value they split, the image asking for it and the check image offering
        // recovery.
        assertEquals(SetPasswordActivity.class.getName(), next());
        fragment.mDataBinding.checkImageView.performClick();
        assertEquals(SetPasswordActivity.class.getName(), next());
        SPUtil.putString(app, "password", "123456");
        fragment.mDataBinding.imageView.performClick();
        assertEquals(InputPasswordActivity.class.getName(), next());
        fragment.mDataBinding.checkImageView.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), next());
    }

    @Test
    public void setPasswordRefusesGapsThenSavesAll() {
        ActivityController<SetPasswordActivity> controller = Robolectric.buildActivity(SetPasswordActivity.class).setup();
        SetPasswordActivity activity = controller.get();
        ActivitySetPasswordBinding b = activity.mDataBinding;
        String first = b.tvProblem.getText().toString();
        b.ivProblem.performClick();
        // One click moves to another question and three clicks return to the first, so the
        // questions repeat every three clicks.
        assertNotEquals(first, b.tvProblem.getText().toString());
        b.ivProblem.performClick();
        b.ivProblem.performClick();
        assertEquals(first, b.tvProblem.getText().toString());
        b.ivSeePassword.performClick();
        // The first eye click leaves the repeat field masked with PasswordTransformationMethod;
        // the second leaves the first field shown plainly with HideReturnsTransformationMethod.
        assertTrue(b.etPasswordAgain.getTransformationMethod() instanceof PasswordTransformationMethod);
        b.ivSeePassword.performClick();
        assertTrue(b.etPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // Validation runs in a fixed order: empty fields, then a mismatch between the two entries,
        // then a missing answer. Each failure shows its own toast, and after the third the
        // password key is still empty.
        b.tvSure.performClick();
        assertToast(R.string.please_set_password);
        b.etPassword.setText("123456");
        b.etPasswordAgain.setText("123465");
        b.tvSure.performClick();
        assertToast(R.string.different_password2);
        b.etPasswordAgain.setText("123456");
        b.tvSure.performClick();
        assertToast(R.string.setting_answer);
        assertEquals("", SPUtil.getString(app, "password", ""));

        b.etAnswer.setText("小明");
        b.tvSure.performClick();
        // Once the answer is filled, one click stores the password, the question then shown (the
        // first, since three clicks cycled back to it) and the answer. It then opens the input
        // screen and finishes.
        assertEquals("123456", SPUtil.getString(app, "password", ""));
        assertEquals(first, SPUtil.getString(app, "problem", ""));
        assertEquals("小明", SPUtil.getString(app, "answer", ""));
        assertEquals(InputPasswordActivity.class.getName(), next());
        assertTrue(activity.isFinishing());
        // Runs the rest of the finished activity's lifecycle.
        controller.destroy();
    }

    /** Presses a key where NumericKeyboard draws it: 1-9 in rows of three, 0 and cancel (10) below. */
    private static void press(NumericKeyboard keyboard, int key) {
        // Maps a key to its grid cell: for 1 to 9 the column is (key-1)%3 and the row is
        // (key-1)/3, so key 5 gives column 1, row 1 and key 7 gives column 0, row 2; key 0 sits in
        // column 1 and cancel (10) in column 2, both in row 3.
        int col = key == 0 ? 1 : key == 10 ? 2 : (key - 1) % 3;
        int row = key == 0 || key == 10 ? 3 : (key - 1) / 3;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point form one tap, placed at the x and y the keyboard
            // stores for that column and row; idling afterwards lets any posted result, such as a
            // toast or a started activity, happen.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, keyboard.columnX[col], keyboard.rowY[row], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keypadFillsSlotsAndTheSixthDigitChecks() {
        SPUtil.putString(app, "password", "123456");
        InputPasswordActivity activity = Robolectric.setupActivity(InputPasswordActivity.class);
        ActivityInputPasswordBinding binding = activity.mDataBinding;
        binding.tvForgetPassword.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), next());

        press(binding.numericKeyboard, 1);
        press(binding.numericKeyboard, 9);
        press(binding.numericKeyboard, 10);
        // After 1, 9 and cancel, the cancel has removed the 9 from the second slot, leaving only
        // the first slot filled, and a filled slot shows as selected.
        assertEquals("1", binding.tvPassword1.getTextContent());
        assertTrue(binding.tvPassword1.isSelected());
        assertEquals("", binding.tvPassword2.getTextContent());
        for (int key : new int[]{2, 3, 4, 5, 0}) {
            press(binding.numericKeyboard, key);
        }
        // The five further keys fill slots two to six with 2, 3, 4, 5, 0, giving 123450 against
        // the stored 123456. The sixth digit triggers the check, which shows the error toast,
        // clears the slots (1, 3 and 6 are checked) and starts nothing.
        assertToast(R.string.password_error);
        assertEquals("", binding.tvPassword1.getTextContent() + binding.tvPassword3.getTextContent() + binding.tvPassword6.getTextContent());
        assertFalse(binding.tvPassword6.isSelected());
        assertNull(shadowOf(app).getNextStartedActivity());

        for (int key = 1; key <= 6; key++) {
            press(binding.numericKeyboard, key);
        }
        // Keys 1 to 6 now give the stored 123456, so the screen opens the album and finishes.
        assertEquals(PrivateAlbumActivity.class.getName(), next());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inputBackCloses() {
        InputPasswordActivity activity = Robolectric.setupActivity(InputPasswordActivity.class);
        // No password is seeded here; the back icon alone finishes the screen.
        activity.mDataBinding.ivInputBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgetRefusesWrongAnswersThenStoresTheNewPassword() {
        SPUtil.putString(app, "password", "111111");
        SPUtil.putString(app, "problem", "我的小名叫什么？");
        SPUtil.putString(app, "answer", "小明");
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        ActivityForgetPasswordBinding b = activity.mDataBinding;
        // The stored question is shown as soon as the screen opens.
        assertEquals("我的小名叫什么？", b.tvForgetPasswordProblem.getText().toString());
        b.ivForgetPasswordSee.performClick();
        assertTrue(b.etForgetPasswordNew.getTransformationMethod() instanceof PasswordTransformationMethod);
        b.ivForgetPasswordSee.performClick();
        assertTrue(b.etForgetPasswordAgain.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // The answer is checked before the new password. A missing answer, a wrong answer (which
        // also clears the answer field), missing new passwords and two differing new entries each
        // show their own toast. The stored password stays 111111 throughout.
        b.tvForgetPasswordConfirm.performClick();
        assertToast(R.string.please_enter_answer);
        b.etForgetPasswordAnswer.setText("小红");
        b.tvForgetPasswordConfirm.performClick();
        assertToast(R.string.problem_2);
        assertEquals("", b.etForgetPasswordAnswer.getText().toString());
        b.etForgetPasswordAnswer.setText("小明");
        b.tvForgetPasswordConfirm.performClick();
        assertToast(R.string.please_enter_password);
        b.etForgetPasswordNew.setText("222222");
        b.etForgetPasswordAgain.setText("333333");
        b.tvForgetPasswordConfirm.performClick();
        assertToast(R.string.password_error_2);
        assertEquals("111111", SPUtil.getString(app, "password", ""));

        b.etForgetPasswordAgain.setText("222222");
        b.tvForgetPasswordConfirm.performClick();
        // With matching entries the new password replaces the old one and the screen finishes.
        assertEquals("222222", SPUtil.getString(app, "password", ""));
        assertTrue(activity.isFinishing());
    }
}
