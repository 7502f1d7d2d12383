/*
 * Tests the callbacks of the video editor screens by building fragments directly and giving them
 * binding objects made from plain TextViews, so no layout is inflated. SeekBarListener and
 * PictureClickListener are constructed around the screen they drive, with an int argument that
 * differs from one screen to another, and each test then checks the screen's fields, texts, toasts
 * and started activities. Activities are only created, so their views exist but they never reach
 * the resumed state.
 */
package dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import alsavik.ui.SeekBarListener;
import com.valtaza.ve.audio.AudioFormatAdapter;
import com.valtaza.ve.audio.AudioPlayerActivity;
import com.valtaza.ve.audio.ExtractAudioOperationFragment;
import com.valtaza.ve.audio.VideoExtractAudioActivity;
import com.valtaza.ve.cut.CutOperationFragment;
import com.valtaza.ve.databinding.FragmentVeCutOperationBinding;
import com.valtaza.ve.databinding.FragmentVeSpeedOperationBinding;
import com.valtaza.ve.filter.FilterAdapter;
import com.valtaza.ve.filter.FilterOperationFragment;
import com.valtaza.ve.format.FmtConvertOperationFragment;
import com.valtaza.ve.format.VideoFormatAdapter;
import com.valtaza.ve.gif.ShowGifActivity;
import com.valtaza.ve.gif.VideoGifActivity;
import com.valtaza.ve.speed.SpeedOperationFragment;

import java.util.ArrayList;
import java.util.Arrays;

import effect.FilterItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorCallbacksTest {
    private TextView text() {
        // An unattached TextView is enough for bindings that only have their text set.
        return new TextView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void speedFollowsOnlyTheUsersDrag() {
        SpeedOperationFragment fragment = new SpeedOperationFragment();
        fragment.mDataBinding = new FragmentVeSpeedOperationBinding(text());
        SeekBarListener listener = new SeekBarListener(fragment, 0);
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        // A user drag to 100 sets the speed to 4.0 and shows it as "4.0".
        listener.onProgressChanged(bar, 100, true);
        assertEquals(4.0f, fragment.mCurSpeed, 0);
        assertEquals("4.0", fragment.mDataBinding.tvSpeed.getText().toString());
        // A change that does not come from the user is ignored, and the speed stays at 4.0.
        listener.onProgressChanged(bar, 0, false);
        assertEquals(4.0f, fragment.mCurSpeed, 0);
    }

    @Test
    public void cutSlidersSetTheRangeAndItsTexts() {
        CutOperationFragment fragment = new CutOperationFragment();
        fragment.mDataBinding = new FragmentVeCutOperationBinding(text(), text());
        PictureClickListener listener = new PictureClickListener(fragment, 0);
        // The last call decides both values: a start of 2,000 ms and an end of 65,000 ms, shown as
        // minutes and seconds, 00:02 and 01:05.
        listener.clipLeftSliderChange(60_000, 1_000, 5_000, 0, 0);
        listener.clipRightSliderChange(60_000, 2_000, 65_000, 0, 0);
        assertEquals(2_000, fragment.mCutStartTime);
        assertEquals(65_000, fragment.mCutEndTime);
        assertEquals("00:02", fragment.mDataBinding.tvCutStart.getText().toString());
        assertEquals("01:05", fragment.mDataBinding.tvCutEnd.getText().toString());
    }

    @Test
    public void formatAndFilterPicksMarkTheChoice() {
        ExtractAudioOperationFragment audio = new ExtractAudioOperationFragment();
        audio.mFormatAdapter = new AudioFormatAdapter(new ArrayList<>(Arrays.asList(AudioFormat.values())));
        // A click at position 1 marks that row as selected in the adapter and records the matching
        // enum value on the fragment.
        new PictureClickListener(audio, 11).onItemClick(audio.mFormatAdapter, null, 1);
        assertEquals(1, audio.mFormatAdapter.selectedPosition);
        assertSame(AudioFormat.values()[1], audio.mShownFormat);

        FmtConvertOperationFragment video = new FmtConvertOperationFragment();
        video.mFormatAdapter = new VideoFormatAdapter(new ArrayList<>(Arrays.asList(VideoFormat.values())));
        new PictureClickListener(video, 13).onItemClick(video.mFormatAdapter, null, 2);
        assertEquals(2, video.mFormatAdapter.selectedPosition);
        assertSame(VideoFormat.values()[2], video.mSelVideoFormat);

        FilterOperationFragment filter = new FilterOperationFragment();
        FilterItem warm = new FilterItem("warm");
        FilterAdapter filters = new FilterAdapter(new ArrayList<>(Arrays.asList(new FilterItem("none"), warm)));
        // The filter fragment records the item object itself, and the adapter marks its row.
        new PictureClickListener(filter, 20).onItemClick(filters, null, 1);
        assertSame(warm, filter.mSelFilterItem);
        assertEquals(1, filters.selectedPosition);
    }

    @Test
    public void extractAudioShowsProgressFailureAndResult() {
        VideoExtractAudioActivity activity = Robolectric.buildActivity(VideoExtractAudioActivity.class).create().get();
        // The outer listener wraps an inner one around the activity, and progress, failure and
        // success pass through both.
        PictureClickListener listener = new PictureClickListener(new PictureClickListener(activity, 0), 12);
        listener.onProgress(42);
        // Progress is shown as a dialog text carrying the percentage.
        assertEquals("正在提取音频 42%", activity.dialogText);
        listener.onFailure();
        // Failure clears the dialog text and shows a toast, read here from the message view of the
        // toast's own layout.
        assertNull(activity.dialogText);
        assertEquals("提取音频失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        listener.onProgress(100);
        // With hasReqRet set, success opens the audio player for a result and keeps the extract
        // screen open.
        activity.hasReqRet = true;
        listener.onSuccess("/a.mp3");
        assertNull(activity.dialogText);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AudioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.hasReqRet = false;
        // Without it, success starts an activity with the file under "path" and finishes this
        // screen.
        listener.onSuccess("/a.mp3");
        assertEquals("/a.mp3", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gifShowsProgressFailureAndResult() {
        VideoGifActivity activity = Robolectric.buildActivity(VideoGifActivity.class).create().get();
        PictureClickListener listener = new PictureClickListener(activity, 0);
        listener.onProgress(30);
        // Progress is stored as a plain number on the activity.
        assertEquals(30, activity.progress);
        listener.onFailure();
        // Failure stores the fixed message, and success opens the GIF viewer and finishes.
        assertEquals("生成GIF失败", activity.failure);
        listener.onSuccess("/a.gif");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowGifActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
