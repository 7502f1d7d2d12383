/*
 * Opens the image editor activity on a real PNG and drives it the way a user would, using
 * Robolectric with native graphics so pixels are truly decoded, drawn and read back. Each test
 * clicks a tool button to open its panel, acts on the panel's views, presses ok, and then checks
 * pixels of getMainBit or of the saved result. Edits finish asynchronously, so apply and await
 * poll with short real sleeps and drain the main looper in between. Setup, tools and helpers all
 * share one activity field.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.MosaicPaintView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The editor opened on a 160x80 picture, green on the left half, blue on the right. It fits
 * the 320 px wide screen at twice its size, so view lengths halve exactly into picture pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEditActivityTest {
    /**
     * Both colours are fully opaque and have zero red, so pixels can be compared exactly and the
     * beauty test can check that red stays at 0.
     */
    private static final int GREEN = Color.rgb(0, 200, 0);
    private static final int BLUE = Color.rgb(0, 0, 200);
    private ImgEditActivity activity;

    @Before
    public void open() throws Exception {
        // Pixel i sits in column i % 160, so columns 0 to 79 are green and 80 to 159 blue; for
        // example i = 240 is column 80, which is blue.
        int[] pixels = new int[160 * 80];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 160 < 80 ? GREEN : BLUE;
        }
        // The int array is read row by row with a stride of 160.
        Bitmap picture = Bitmap.createBitmap(pixels, 160, 80, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless (its quality argument is ignored), so the activity decodes exactly
            // these colours.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity learns where the picture is only from this path extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgEditActivity.class).putExtra(ImgEditActivity.EXTRA_PATH, file.getPath());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before any click.
        activity = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
        // Runs whatever the activity posted to the main thread while it was being set up, before
        // the first test step.
        idle();
    }

    @Test
    public void cropsToOneToOneAndSavesTheResult() throws Exception {
        click(R.id.imgedit_tool_crop);
        // The ratio choice is looked up by its String tag "1"; the assertions below expect it to
        // cut a square.
        activity.findViewById(R.id.imgedit_panel).findViewWithTag("1").performClick();
        apply();
        // A square cut from 160x80 keeps the full height of 80 and so is 80 wide.
        assertEquals(80, activity.getMainBit().getWidth());
        assertEquals(80, activity.getMainBit().getHeight());
        // After a tool is applied, the tool row shows again and the crop overlay is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgedit_tools).getVisibility());
        assertEquals(View.GONE, activity.mCropView.getVisibility());

        // Pressing ok with no tool open finishes the activity with RESULT_OK and the path of the
        // written file in EXTRA_OUTPUT.
        click(R.id.imgedit_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra(ImgEditActivity.EXTRA_OUTPUT));
        assertEquals(80, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // The green and blue halves meet at saved column 40, so the square spans picture columns
        // 40 to 119; saved x 10 is picture x 50 (green) and saved x 70 is picture x 110 (blue).
        assertEquals(GREEN, saved.getPixel(10, 40));
        assertEquals(BLUE, saved.getPixel(70, 40));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flipsThenTurnsAQuarter() throws Exception {
        click(R.id.imgedit_tool_rotate);
        // A horizontal flip swaps the halves, so x 10 reads blue and x 150 reads green.
        click(R.id.imgedit_flip_h);
        apply();
        assertEquals(BLUE, px(10, 40));
        assertEquals(GREEN, px(150, 40));

        click(R.id.imgedit_tool_rotate);
        click(R.id.imgedit_rotate_90);
        apply();
        // A quarter turn swaps the sides to 80x160.
        assertEquals(80, activity.getMainBit().getWidth());
        assertEquals(160, activity.getMainBit().getHeight());
        // The left half (blue after the flip) now fills rows 0 to 79 and the green half rows 80 to
        // 159, which is where a clockwise turn puts a left column.
        assertEquals(BLUE, px(40, 20));
        assertEquals(GREEN, px(40, 140));
    }

    @Test
    public void paintsInThePickedColourAndBackDropsStrokes() throws Exception {
        click(R.id.imgedit_tool_paint);
        // Draws a stroke and then leaves with back, without pressing ok.
        stroke(activity.findViewById(R.id.imgedit_paint_view));
        Bitmap before = activity.getMainBit();
        activity.onBackPressed();
        idle();
        // Back drops the stroke: the main bitmap is the same object, not just equal pixels.
        assertSame(before, activity.getMainBit());
        assertEquals(View.GONE, activity.findViewById(R.id.imgedit_paint_view).getVisibility());

        click(R.id.imgedit_tool_paint);
        click(R.id.imgedit_paint_color);
        // Swatch 4 is the fifth child of the colour row; the assertion below expects it to be
        // yellow.
        pickColour(4);
        stroke(activity.findViewById(R.id.imgedit_paint_view));
        apply();
        // The stroke runs over picture x 50 to 110 on row 40, so the centre (80, 40) is painted
        // and the corner (10, 10) is not.
        assertEquals(Color.YELLOW, px(80, 40));
        assertEquals(GREEN, px(10, 10));
    }

    @Test
    public void mosaicPaintsThePickedTexture() throws Exception {
        click(R.id.imgedit_tool_mosaic);
        RecyclerView list = activity.findViewById(R.id.imgedit_mosaic_list);
        // The second texture in the list is picked.
        list.getChildAt(1).performClick();
        MosaicPaintView view = activity.findViewById(R.id.imgedit_mosaic_view);
        int brown = Color.rgb(121, 85, 72);
        // The texture loads in the background; stroke until it is the one painted.
        await(() -> {
            // Each try clears earlier strokes first, because a stroke drawn before the texture
            // arrived would have used the previous one.
            view.reset();
            stroke(view);
            // The view's centre lies on the stroke: with a 320 px wide view, x 160 falls between
            // the stroke's view x 100 and 220.
            return view.getPaintBit().getPixel(view.getWidth() / 2, view.getHeight() / 2) == brown;
        });
        apply();
        assertEquals(brown, px(80, 40));
        // (150, 10) is off the stroke, so it keeps its blue.
        assertEquals(BLUE, px(150, 10));
    }

    @Test
    public void stickerAndTextAreBakedIn() throws Exception {
        click(R.id.imgedit_tool_sticker);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.imgedit_panel)).getChildAt(0)).getChildAt(0).performClick();
        apply();
        assertEquals(Color.rgb(233, 30, 99), px(80, 40));
        assertEquals(GREEN, px(10, 10));

        click(R.id.imgedit_tool_text);
        EditText input = activity.findViewById(R.id.imgedit_text_input);
        input.setText("HH");
        click(R.id.imgedit_text_color);
        pickColour(1);
        apply();
        // Applying text empties the input field.
        assertEquals("", input.getText().toString());
        int white = 0;
        // Counts pure white pixels across the whole 160x80 picture; the green and blue picture has
        // none, so more than 20 shows the text "HH" was drawn in the picked white.
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 80; y++) {
                white += px(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(white > 20);
    }

    @Test
    public void filterPreviewsAndAppliesTheChosenOneOnly() throws Exception {
        click(R.id.imgedit_tool_filter);
        Bitmap original = activity.getMainBit();
        View panel = activity.findViewById(R.id.imgedit_panel);
        // Filter entries carry Integer tags, unlike the crop panel's String tag.
        panel.findViewWithTag(9).performClick();
        // The preview shows a new bitmap in mImgView while getMainBit is still the original.
        await(() -> ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap() != original);
        // Switching back to entry 0 before ok must leave the picture as it was.
        panel.findViewWithTag(0).performClick();
        click(R.id.imgedit_ok);
        // The same object comes back, so the previewed filter was not applied.
        assertSame(original, activity.getMainBit());

        click(R.id.imgedit_tool_filter);
        activity.findViewById(R.id.imgedit_panel).findViewWithTag(9).performClick();
        await(() -> ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap() != original);
        click(R.id.imgedit_ok);
        int c = px(10, 40);
        // After applying entry 9, the green pixel has equal, non-zero red, green and blue, meaning
        // it turned grey.
        assertTrue(Color.red(c) > 0 && Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
    }

    @Test
    public void beautyWhitensThePicture() throws Exception {
        click(R.id.imgedit_tool_beauty);
        SeekBar white = activity.findViewById(R.id.imgedit_white);
        // setProgress fires only onProgressChanged, so the stop-tracking callback is called by
        // hand below to start the work.
        white.setProgress(5);
        shadowOf(white).getOnSeekBarChangeListener().onStopTrackingTouch(white);
        Bitmap original = activity.getMainBit();
        await(() -> ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap() != original);
        click(R.id.imgedit_ok);
        // Whitening raises green above its start of 200 and keeps red at 0.
        assertTrue(Color.green(px(10, 40)) > 210);
        assertEquals(0, Color.red(px(10, 40)));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets any work the click posted to the main thread run before the next step.
        idle();
    }

    private void pickColour(int swatch) {
        // Takes the colour dialog that the previous click opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.findViewById(R.id.imgedit_color_row)).getChildAt(swatch).performClick();
        // The select button closes the dialog.
        picker.findViewById(R.id.btn_select).performClick();
        assertFalse(picker.isShowing());
    }

    /** A stroke across the middle of the view: picture x 50 to 110 at y 40. */
    private void stroke(View view) {
        float y = view.getHeight() / 2f;
        // All three events share one down time and event time and have no meta state; coordinates
        // are in view pixels.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // A single move to the end point makes the stroke one straight segment.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 220, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 220, y, 0));
    }

    private void apply() throws Exception {
        // The helper only returns once getMainBit returns a different object, so a tool whose
        // apply keeps the same bitmap would fail in await.
        Bitmap before = activity.getMainBit();
        click(R.id.imgedit_ok);
        await(() -> activity.getMainBit() != before);
    }

    private int px(int x, int y) {
        // Setting the alpha byte to 0xFF makes the comparison ignore alpha and match the opaque
        // constants.
        return activity.getMainBit().getPixel(x, y) | 0xFF000000;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s: the sleep gives background threads time, and
        // idle runs the results they post.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Runs every task that is due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
