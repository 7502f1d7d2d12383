/*
 * Drives the private album screen under Robolectric with real files on disk. Each test writes
 * small files through save before the activity starts, so the picture and video fragments find
 * them when they load. The first test checks listing by extension, manage mode, selection and
 * deletion, and how a tab change leaves manage mode. The second taps the first row of each tab and
 * follows the started intent into the viewer screen. The helpers idle the main looper because
 * clicks and page changes take effect through posted work.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.activity.SeePictureActivity;
import flc.ast.activity.SeeVideoActivity;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class PrivateAlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes three bytes to a fresh path that FileUtil.generateFilePath builds under /privateAlbum
     * with the given extension; the tests check only that path and whether the file exists.
     */
    private static String save(String ext) throws Exception {
        String path = FileUtil.generateFilePath("/privateAlbum", ext);
        Files.write(new File(path).toPath(), new byte[]{1, 2, 3});
        return path;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListTheAlbumAndManageModeDeletes() throws Exception {
        String picture = save(".jpg");
        String clip = save(".mp4");
        PrivateAlbumActivity activity = Robolectric.setupActivity(PrivateAlbumActivity.class);
        // Index 0 of the activity's fragment list is the picture tab and index 1 the video tab;
        // the .jpg file shows only in the first and the .mp4 only in the second, each under the
        // adapter item's videoUrl field.
        PictureFragment pictures = (PictureFragment) PrivateAlbumActivity.getFragmentList(activity).get(0);
        VideoFragment videos = (VideoFragment) PrivateAlbumActivity.getFragmentList(activity).get(1);
        assertEquals(1, PictureFragment.getPictureAdapter(pictures).getData().size());
        assertEquals(picture, PictureFragment.getPictureAdapter(pictures).getData().get(0).videoUrl);
        assertEquals(1, VideoFragment.getVideoAdapter(videos).getData().size());
        assertEquals(clip, VideoFragment.getVideoAdapter(videos).getData().get(0).videoUrl);

        // The manage button acts on the shown tab only.
        activity.mDataBinding.tvManage.performClick();
        // Idling runs the click's posted work; afterwards the shown picture tab has flag 2 while
        // the hidden video tab keeps 1, which is how these asserts tell manage mode from browse
        // mode.
        idle();
        assertEquals(2, PictureFragment.getFlag(pictures));
        assertEquals(1, VideoFragment.getFlag(videos));
        assertEquals(View.VISIBLE, pictures.mDataBinding.bottomLayout.getVisibility());
        assertEquals("取消", activity.mDataBinding.tvManage.getText().toString());
        pictures.mDataBinding.deleteView.performClick();
        // Delete with nothing selected shows only the tip toast, so the file must still exist.
        PrivateAreaTest.assertToast(R.string.delete_select_tip);
        assertTrue(new File(picture).exists());
        pictures.mDataBinding.selectAllView.performClick();
        pictures.mDataBinding.deleteView.performClick();
        // After select all, delete removes the file from disk; the list empties so the empty view
        // shows, and the flag drops back to 1.
        assertFalse(new File(picture).exists());
        assertEquals(View.VISIBLE, pictures.mDataBinding.emptyView.getVisibility());
        assertEquals(1, PictureFragment.getFlag(pictures));

        // A page change leaves manage mode.
        activity.mDataBinding.vpPrivateAlbum.setCurrentItem(1);
        idle();
        activity.mDataBinding.tvManage.performClick();
        idle();
        assertEquals(2, VideoFragment.getFlag(videos));
        // Going back to the picture tab must reset the video tab: flag 1, bottom bar hidden,
        // button label restored and the clip not deleted.
        activity.mDataBinding.vpPrivateAlbum.setCurrentItem(0);
        idle();
        assertEquals(1, VideoFragment.getFlag(videos));
        assertEquals(View.GONE, videos.mDataBinding.bottomLayout.getVisibility());
        assertEquals("选择", activity.mDataBinding.tvManage.getText().toString());
        assertTrue(new File(clip).exists());
    }

    private static void tapFirst(RecyclerView list) {
        idle();
        // A RecyclerView creates view holders only once it is measured and laid out, so the list
        // gets an exact 480 by 800 size here; without that, findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void tapInBrowseModeOpensTheViewerAndBackClosesIt() throws Exception {
        String picture = save(".png");
        String clip = save(".mp4");
        PrivateAlbumActivity activity = Robolectric.setupActivity(PrivateAlbumActivity.class);
        tapFirst(((PictureFragment) PrivateAlbumActivity.getFragmentList(activity).get(0)).mDataBinding.recyclerView);
        // getNextStartedActivity pops the intent the tap started; building the viewer from that
        // same intent gives it the extras the album put in.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SeePictureActivity.class.getName(), intent.getComponent().getClassName());
        // For pictures the path is checked in SeePictureActivity's static imageUrl, which the tap
        // sets; for videos it is read back from the video view's shadow once the player screen is
        // set up.
        assertEquals(picture, SeePictureActivity.imageUrl);
        SeePictureActivity see = Robolectric.buildActivity(SeePictureActivity.class, intent).setup().get();
        see.mDataBinding.textView.performClick();
        assertTrue(see.isFinishing());

        tapFirst(((VideoFragment) PrivateAlbumActivity.getFragmentList(activity).get(1)).mDataBinding.recyclerView);
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SeeVideoActivity.class.getName(), intent.getComponent().getClassName());
        SeeVideoActivity play = Robolectric.buildActivity(SeeVideoActivity.class, intent).setup().get();
        assertEquals(clip, shadowOf(play.mDataBinding.videoView).getVideoPath());
        play.mDataBinding.textView.performClick();
        assertTrue(play.isFinishing());
    }
}
