/*
 * Covers the video flow from picking to saving. Video rows are inserted into Robolectric's media
 * store for the picker, and small files whose bytes are just their own names serve as videos for
 * the trim and save screens. The picker passes its choice to the trim screen through static
 * fields, and the trim screen passes the written clip to the save screen the same way. Each test
 * therefore sets those fields before building the next activity. Playback is driven through the
 * video view's shadow, and the trim range through synthetic touch events on the track view.
 */
package flc.ast.activity;

import static flc.ast.activity.PickPictureTest.assertToast;
import static flc.ast.activity.PickPictureTest.await;
import static flc.ast.activity.PickPictureTest.insert;
import static flc.ast.activity.PickPictureTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.R;
import flc.ast.adapter.VideoSelectAdapter;
import flc.ast.databinding.ActivityVideoTailorBinding;
import flc.ast.databinding.ItemVideoSelectBindingImpl;

/** Pick a device video, trim it into the private album, then keep, save or drop it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimTest {

    /**
     * Writes the name's bytes as the content, so files differ and a copy can be compared byte for
     * byte. Parent folders are created first because privateAlbum may not exist yet.
     */
    private static File video(String dir, String name) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /**
     * Identifies the shown icon by the resource id its drawable was created from, which tells the
     * play and pause states apart.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Sends down, move and up at y 10, with event times 10 ms apart, so the view sees one drag
     * along x from the first value to the second.
     */
    private static void drag(ScrollClipVideoTrackView view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void nextNeedsAPickThenOpensTrimWithDuration() throws InterruptedException {
        // Durations are in milliseconds: 90000 ms is 1 minute 30 seconds, shown as 00:01:30 in the
        // row and expected by the trim screen.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", "video/mp4", 5000);
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", "video/mp4", 90000);
        VideoSelectActivity activity = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        await(() -> activity.mDataBinding.rvVideo.getChildCount() == 2);

        activity.mDataBinding.btnNext.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertToast(R.string.select_one_tip);

        VideoSelectAdapter adapter = (VideoSelectAdapter) activity.mDataBinding.rvVideo.getAdapter();
        // The list order is not assumed to follow insert order, so the position of the 90-second
        // video is looked up; b is 0 or 1.
        int b = adapter.getItem(0).getDuration() == 90000 ? 0 : 1;
        View item = activity.mDataBinding.rvVideo.findViewHolderForAdapterPosition(b).itemView;
        // The row shows that duration as hours, minutes and seconds.
        assertEquals("00:01:30", ((ItemVideoSelectBindingImpl) DataBindingUtil.getBinding(item)).mboundView3.getText().toString());
        item.performClick();
        activity.mDataBinding.btnNext.performClick();
        assertEquals(VideoTailorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The trim screen receives the picked path and the duration text through its static
        // fields.
        assertEquals(adapter.getItem(b).getPath(), VideoTailorActivity.tmpVideoUrl);
        assertEquals("00:01:30", VideoTailorActivity.tmpVideoTime);
    }

    @Test
    public void trimPlaysRefusesUntouchedRangeAndWritesClip() throws Exception {
        File src = video(RuntimeEnvironment.getApplication().getCacheDir().getPath(), "src.mp4");
        VideoTailorActivity.tmpVideoUrl = src.getPath();
        // A ten-second total, so the time label starts at 00:00:00/00:00:10.
        VideoTailorActivity.tmpVideoTime = "00:00:10";
        VideoTailorActivity activity = Robolectric.buildActivity(VideoTailorActivity.class).setup().get();
        ActivityVideoTailorBinding b = activity.mDataBinding;
        assertEquals("00:00:00/00:00:10", b.tvVideoTime.getText().toString());

        b.btnPlayVideo.performClick();
        assertEquals(R.mipmap.bg_pause, drawableOf(b.btnPlayVideo));
        // Seeking to 3000 ms and then advancing the looper 150 ms should refresh the label to
        // 00:00:03.
        b.videoView.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("00:00:03/00:00:10", b.tvVideoTime.getText().toString());
        // Firing the completion listener by hand ends playback, after which the button must show
        // the play icon again.
        shadowOf(b.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(R.mipmap.ic_white_play, drawableOf(b.btnPlayVideo));

        // With the range still untouched, trimming is refused with a toast and starts nothing.
        b.btnStartTailor.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertToast(R.string.no_edit_video);

        // Dragging from x 0 to half the track's width changes the range, so the next trim is
        // accepted.
        drag(b.trackView, 0, b.trackView.getWidth() / 2f);
        b.btnStartTailor.performClick();
        assertEquals(SaveVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File clip = new File(SaveVideoActivity.tmpVideoPath);
        assertEquals(new File(PathUtils.getFilesPathExternalFirst(), "privateAlbum"), clip.getParentFile());
        assertTrue(clip.getName().endsWith(".mp4"));
        // The source holds only its name's bytes, so the clip is expected to be an exact copy,
        // written as an .mp4 file in the private album.
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(clip.toPath()));
    }

    @Test
    public void unkeptClipIsDeletedOnLeavingKeptOneStays() throws Exception {
        String dir = PathUtils.getFilesPathExternalFirst() + "/privateAlbum";
        File dropped = video(dir, "a.mp4");
        SaveVideoActivity.tmpVideoPath = dropped.getPath();
        // Leaving the save screen without saving must delete the clip it was given.
        Robolectric.buildActivity(SaveVideoActivity.class).setup().pause().stop().destroy();
        assertFalse(dropped.exists());

        File kept = video(dir, "b.mp4");
        SaveVideoActivity.tmpVideoPath = kept.getPath();
        ActivityController<SaveVideoActivity> controller = Robolectric.buildActivity(SaveVideoActivity.class).setup();
        SaveVideoActivity activity = controller.get();
        // Saving to both places keeps the clip. The album save is awaited through its toast before
        // the screen is torn down, and then the file must still exist.
        activity.mDataBinding.ivSavePrivate.performClick();
        assertToast(R.string.add_album_success);
        activity.mDataBinding.ivSaveAlbum.performClick();
        await(() -> activity.getString(R.string.save_success).equals(toast()));
        controller.pause().stop().destroy();
        assertTrue(kept.exists());
    }
}
