/*
 * Checks the picture picker against images inserted into Robolectric's media store. Opening the
 * picker seeds rows, resets the static selection and picker type, and waits until the list has
 * drawn one child per row. The tests then tap rows and press next, reading the started intent and
 * the latest toast. The polling, toast and insert helpers here are static and package-visible, so
 * the other activity tests in this package reuse them.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.model.SelectedMediaHolder;
import flc.ast.R;

/** The device's pictures in the picker; one pick opens its tool, type 5 takes 2 to 5. */
@RunWith(RobolectricTestRunner.class)
public class PickPictureTest {

    /**
     * Polls up to 500 rounds. Each round sleeps 10 ms of real time for background threads and
     * advances the paused main looper 10 ms for posted work, so the wait is about five seconds at
     * most. The final assert fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the text of the most recent toast, read from its standard message view, or null when
     * none has shown. Nothing is cleared, so a toast from an earlier step still counts until a
     * newer one replaces it.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void assertToast(int resId) {
        assertEquals(RuntimeEnvironment.getApplication().getString(resId), toast());
    }

    /**
     * Adds one row to the given media table. A duration is written even for images, where the
     * callers pass 0.
     */
    static void insert(Uri uri, String name, String mime, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /**
     * Counts rows inserted by this test instance, so file names stay distinct and the expected
     * child count includes rows added by an earlier open.
     */
    private int rows;

    private SelectPictureActivity open(int type, int added) throws InterruptedException {
        for (int i = 0; i < added; i++) {
            insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "p" + rows++ + ".png", "image/png", 0);
        }
        // Copied to a local because the lambda needs an effectively final value. For example,
        // open(5, 6) on a fresh instance inserts p0 to p5 and waits for 6 children.
        int count = rows;
        // The selection holder and tmpType are static, so both are reset before the activity is
        // built; otherwise it would see the previous test's state.
        SelectedMediaHolder.selectedMedias.clear();
        SelectPictureActivity.tmpType = type;
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        await(() -> activity.mDataBinding.rvPicture.getChildCount() == count);
        return activity;
    }

    private static String path(SelectPictureActivity activity, int position) {
        return SelectPictureActivity.getPhonePictureAdapter(activity).getItem(position).getPath();
    }

    private static void tap(SelectPictureActivity activity, int position) {
        // Advances the main looper 20 ms first so work posted by earlier taps runs before this
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.mDataBinding.rvPicture.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent next(SelectPictureActivity activity) {
        activity.mDataBinding.ivNext.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onePickOpensItsTool() throws InterruptedException {
        SelectPictureActivity activity = open(1, 3);
        // With nothing picked, next must start no activity and show the one-picture tip.
        assertNull(next(activity));
        assertToast(R.string.select_one_tip);
        tap(activity, 0);
        // In type 1 a second tap is expected to move the single pick, so item 0 ends unchecked and
        // the filter tool receives item 2's path.
        tap(activity, 2);
        assertFalse(SelectPictureActivity.getPhonePictureAdapter(activity).getItem(0).isChecked());
        assertEquals(FilterActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(path(activity, 2), FilterActivity.tmpPath);
    }

    @Test
    public void longPictureTakesTwoToFiveInPickOrder() throws InterruptedException {
        // Type 5 with six pictures: one pick alone is below the minimum of two, so next is refused
        // with the minimum tip.
        SelectPictureActivity activity = open(5, 6);
        tap(activity, 3);
        assertNull(next(activity));
        assertToast(R.string.split_min_tip);
        // Taps 0, 1, 2 and 4 after 3, which makes five picks. Tapping 5 is then refused with the
        // maximum tip and stays unchecked.
        for (int i = 0; i < 6; i++) {
            if (i != 3) {
                tap(activity, i);
            }
        }
        assertToast(R.string.split_max_tip);
        assertEquals(5, SelectedMediaHolder.selectedMedias.size());
        assertFalse(SelectPictureActivity.getPhonePictureAdapter(activity).getItem(5).isChecked());
        // Unpicking 1 frees a slot and 5 is added at the end. The expected order is 3, 0, 2, 4, 5,
        // which is pick order, not list order.
        tap(activity, 1);
        tap(activity, 5);

        Intent intent = next(activity);
        assertEquals(SplitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(path(activity, 3), path(activity, 0), path(activity, 2), path(activity, 4),
                path(activity, 5)), intent.getStringArrayListExtra("paths"));
    }
}
