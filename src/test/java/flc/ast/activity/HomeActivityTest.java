/*
 * Drives the launcher screen under Robolectric. It resolves the launch intent to HomeActivity,
 * then clicks each labelled entry in turn and reads the next started intent from the activity's
 * shadow to see which screen that entry asks for. Last, it checks that the private-area fragment
 * is resumed and visible on screen.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.App;
import flc.ast.R;
import flc.ast.fragment.PrivateFragment;
import stark.vlist.gsy.VListActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The launcher opens with every entry and the private area; each entry starts its screen. */
    @Test
    public void homeShowsEntriesAndStartsEachScreen() {
        // The same intent is resolved through the package manager below, so it carries the
        // launcher category and this package for that lookup to land on HomeActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("flc.ast");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getApplication() instanceof App);
        assertEquals(HomeActivity.class.getName(),
                activity.getPackageManager().resolveActivity(launch, 0).activityInfo.name);

        String[] tools = {"滤镜", "贴纸", "涂鸦", "裁剪", "拼长图", "九宫格", "相框", "马赛克"};
        // Tool i sits at child i of the grid and must set tmpType to i + 1, so the first label
        // expects 1 and the eighth expects 8. The static is checked right after each click because
        // the next click overwrites it.
        for (int i = 0; i < tools.length; i++) {
            TextView tool = (TextView) activity.mDataBinding.glTools.getChildAt(i);
            assertEquals(tools[i], tool.getText().toString());
            tool.performClick();
            assertEquals(SelectPictureActivity.class.getName(), nextStarted(activity));
            assertEquals(i + 1, SelectPictureActivity.tmpType);
        }
        // The two video entries are not in the tool grid and lead elsewhere: one to the video
        // picker and one to the video list.
        assertEquals("视频裁剪", activity.mDataBinding.tvVideoTrim.getText().toString());
        activity.mDataBinding.tvVideoTrim.performClick();
        assertEquals(VideoSelectActivity.class.getName(), nextStarted(activity));
        assertEquals("视频列表", activity.mDataBinding.tvVideoList.getText().toString());
        activity.mDataBinding.tvVideoList.performClick();
        assertEquals(VListActivity.class.getName(), nextStarted(activity));

        PrivateFragment area = (PrivateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcvPrivate);
        assertTrue(area.isResumed());
        assertEquals(View.VISIBLE, area.getView().getVisibility());
        assertTrue(area.getView().isShown());
    }

    /**
     * Pops the oldest unconsumed started intent, so each call pairs with exactly one preceding
     * click. If the click started nothing, the null intent would make getComponent throw.
     */
    private static String nextStarted(HomeActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
