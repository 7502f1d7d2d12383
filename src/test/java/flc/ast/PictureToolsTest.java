/*
 * Runs the picture tools on a 240x120 gradient PNG under Robolectric with native graphics, so
 * results are compared against real pixel values. Each activity reads its input from a static
 * tmpPath that is set before it is built, and hands its result to SavePictureActivity through the
 * static tmpBitmap and tmpType, which saved reads after the save screen has started. Other tests
 * call PhotoProcessing filters, CropImageView dragging and BitmapSplitter directly, and one checks
 * how a failed video trim is reported.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valtaza.imgedit.fliter.PhotoProcessing;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import editor.VideoEditor;

import app.listeners.ItemClickListener;
import app.media.BitmapSplitter;
import app.model.ImagePiece;
import app.model.NamedFlag;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.FrameActivity;
import flc.ast.activity.MosaicActivity;
import flc.ast.activity.NineGridActivity;
import flc.ast.activity.SavePictureActivity;
import flc.ast.activity.TailorActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.databinding.ActivityFilterBinding;
import flc.ast.databinding.ActivityFrameBinding;
import flc.ast.databinding.ActivityMosaicBinding;
import flc.ast.databinding.ActivityNineGridBinding;
import flc.ast.databinding.ActivityTailorBinding;
import flc.ast.view.MosaicView;

/** Filter, crop, nine grid, frame and mosaic on real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {
    /**
     * Kept in memory so results can be compared with the source pixels.
     */
    private Bitmap picture;
    private String path;

    /** 240x120: red grows to the right, blue downwards. */
    @Before
    public void writePicture() throws Exception {
        picture = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 240; x++) {
                // Red equals x and blue equals 2·y, so each pixel is unique and a cut's origin can
                // be read from its first pixel; for example, (86, 0) is rgb(86, 128, 0).
                picture.setPixel(x, y, Color.rgb(x, 128, y * 2));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getPath();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of up to 500 rounds sleeps 10 ms of real time and advances the looper clock by 20
        // ms, so posts that are delayed also run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the save screen to open and checks the type it was handed. */
    private static Bitmap saved(Activity activity, int type) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so each test can call saved
        // only once per started screen.
        assertEquals(SavePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(type, SavePictureActivity.tmpType);
        return SavePictureActivity.tmpBitmap;
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // The three events are 10 ms apart, with the same down time and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void pick(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the adapter's item click listener directly instead of touching a row.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    @Test
    public void filterShowsTheChosenFilterAndSavesIt() throws Exception {
        FilterActivity.tmpPath = path;
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        ActivityFilterBinding binding = activity.mDataBinding;
        // The filter list has 13 entries.
        assertEquals(13, binding.rvFilterList.getAdapter().getItemCount());

        pick(binding.rvFilterList, 9);
        waitFor(() -> FilterActivity.getFilterBitmap(activity) != null);
        Bitmap gray = FilterActivity.getFilterBitmap(activity);
        // In the source, (200, 30) is rgb(200, 128, 60), so the equal channels below show that
        // filter 9 made it grey.
        int p = gray.getPixel(200, 30);
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
        assertNotEquals(picture.getPixel(200, 30), p);

        pick(binding.rvFilterList, 3);
        waitFor(() -> FilterActivity.getFilterBitmap(activity) != gray);
        Bitmap sepia = FilterActivity.getFilterBitmap(activity);
        assertNotEquals(p, sepia.getPixel(200, 30));
        // Switching filters recycles the previous result, so the activity holds one filtered
        // bitmap at a time.
        assertTrue(gray.isRecycled());

        binding.ivFilterSave.performClick();
        // Saving hands over that same filtered bitmap with type 1.
        assertSame(sepia, saved(activity, 1));
    }

    @Test
    public void filtersDoWhatTheirNamesSay() {
        // applyFilter changes the bitmap in place, so each filter works on a mutable copy.
        Bitmap pixelated = picture.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.applyFilter(pixelated, 2);
        // After filter 2, (0, 0) and (4, 4) match although they differ in the source, so both fall
        // in one block.
        assertEquals(pixelated.getPixel(0, 0), pixelated.getPixel(4, 4));
        assertNotEquals(picture.getPixel(0, 0), picture.getPixel(4, 4));

        Bitmap sphere = picture.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.applyFilter(sphere, 5);
        // Filter 5 turns the corner black and keeps colour at the centre.
        assertEquals(Color.BLACK, sphere.getPixel(0, 0));
        assertNotEquals(Color.BLACK, sphere.getPixel(120, 60));

        Bitmap vignette = picture.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.applyFilter(vignette, 4);
        // Filter 4 darkens the far corner and leaves the centre pixel exactly as it was.
        assertTrue(Color.red(vignette.getPixel(239, 119)) < Color.red(picture.getPixel(239, 119)));
        assertEquals(picture.getPixel(120, 60), vignette.getPixel(120, 60));

        Bitmap beauty = picture.copy(Bitmap.Config.ARGB_8888, true);
        PhotoProcessing.handleSmoothAndWhiteSkin(beauty, 0, 0);
        // Strength 0 for both settings leaves every pixel unchanged; a white strength of 4 lifts
        // green at (50, 50) above its source value of 128.
        assertTrue(beauty.sameAs(picture));
        PhotoProcessing.handleSmoothAndWhiteSkin(beauty, 0, 4);
        assertTrue(Color.green(beauty.getPixel(50, 50)) > 128);
    }

    @Test
    public void cropRatiosGiveTheirAspectsAndCutOpensTheSaveScreen() throws Exception {
        TailorActivity.tmpPath = path;
        TailorActivity activity = Robolectric.buildActivity(TailorActivity.class).setup().get();
        ActivityTailorBinding binding = activity.mDataBinding;
        CropImageView crop = binding.cropImageView;
        // The window first covers the whole width of 240.
        assertEquals(240, crop.getCroppedImage().getWidth());

        View[] buttons = {binding.btn11, binding.btn34, binding.btn9to16};
        float[] ratios = {1f, 3f / 4, 9f / 16};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            Bitmap cut = crop.getCroppedImage();
            assertEquals(120, cut.getHeight());
            // Each ratio keeps the full height of 120: 1:1 gives 120 wide, 3:4 gives 90, and 9:16
            // gives 67.5, which rounds within the 0.01 tolerance.
            assertEquals(ratios[i], (float) cut.getWidth() / cut.getHeight(), 0.01f);
        }
        // free keeps the window and lets it be sized freely
        binding.btnFree.performClick();
        // Free keeps the 9:16 window, 68 wide, centred: (240 − 68) / 2 puts its left edge at 86.
        assertEquals(68, crop.getCroppedImage().getWidth());

        binding.btnCutOut.performClick();
        // Cutting opens the save screen with type 4 and the same 68-pixel-wide cut.
        Bitmap cut = saved(activity, 4);
        assertEquals(68, cut.getWidth());
        assertEquals(picture.getPixel(86, 0), cut.getPixel(0, 0));
    }

    @Test
    public void cropCornerKeepsTheRatioAndTheWindowStaysInThePicture() {
        CropImageView crop = new CropImageView(RuntimeEnvironment.getApplication(), null);
        crop.setImageBitmap(picture);
        // The view has the picture's size, so view coordinates equal picture pixels.
        crop.layout(0, 0, 240, 120);
        // A 1:1 ratio starts a centred 120x120 window from x 60 to 180.
        crop.setAspectRatio(1, 1);
        // top left corner from (60, 0) to (90, 10): the bottom right stays at (180, 120)
        drag(crop, 60, 0, 90, 10);
        Bitmap cut = crop.getCroppedImage();
        // The ratio makes the window 90x90 with its corner at (90, 30): 180 − 90 = 90 and 120 − 90
        // = 30.
        assertEquals(90, cut.getWidth());
        assertEquals(90, cut.getHeight());
        assertEquals(picture.getPixel(90, 30), cut.getPixel(0, 0));
        // moved far to the right it stops at the picture's edge
        drag(crop, 135, 75, 1000, 75);
        assertEquals(picture.getPixel(150, 30), crop.getCroppedImage().getPixel(0, 0));
    }

    @Test
    public void nineGridCutsASquareIntoNineTiles() throws Exception {
        NineGridActivity.tmpPath = path;
        NineGridActivity activity = Robolectric.buildActivity(NineGridActivity.class).setup().get();
        ActivityNineGridBinding binding = activity.mDataBinding;
        binding.tvSave.performClick();
        // The nine-grid screen saves a centred 120x120 square, starting at picture x 60, with type
        // 6.
        Bitmap square = saved(activity, 6);
        assertEquals(120, square.getWidth());
        assertEquals(120, square.getHeight());

        ArrayList<ImagePiece> tiles = BitmapSplitter.splitIntoNineTiles(square);
        assertEquals(9, tiles.size());
        for (ImagePiece tile : tiles) {
            // Tiles are indexed row by row and are 40 pixels on each side, so index 5 starts at
            // (80, 40).
            int x = tile.index % 3 * 40, y = tile.index / 3 * 40;
            assertEquals(40, tile.bitmap.getWidth());
            assertEquals(square.getPixel(x + 39, y + 39), tile.bitmap.getPixel(39, 39));
            assertEquals(picture.getPixel(60 + x, y), tile.bitmap.getPixel(0, 0));
        }
    }

    @Test
    public void frameTakesThePickedColourAndTheSeekBarsWidth() throws Exception {
        FrameActivity.tmpPath = path;
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class).setup().get();
        ActivityFrameBinding binding = activity.mDataBinding;
        waitFor(() -> binding.ivFrameImg.getDrawable() != null);

        pick(binding.rvFrameColor, 3);
        BaseQuickAdapter<?, ?> colors = (BaseQuickAdapter<?, ?>) binding.rvFrameColor.getAdapter();
        // Picking colour 3 flags only that entry as visible and gives the container its colour.
        assertTrue(((NamedFlag) colors.getItem(3)).visible);
        assertFalse(((NamedFlag) colors.getItem(0)).visible);
        assertEquals(0xFFE12D2D, ((ColorDrawable) binding.flFrameContainer.getBackground()).getColor());

        binding.llFrameShape.performClick();
        assertEquals(View.VISIBLE, binding.sbFrameShape.getVisibility());
        // Seek bar progress of 30 becomes the image's top margin of 30.
        binding.sbFrameShape.setProgress(30);
        assertEquals(30, ((FrameLayout.LayoutParams) binding.ivFrameImg.getLayoutParams()).topMargin);
        // Lets the new margin be laid out before the container is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        binding.ivFrameSave.performClick();
        Bitmap framed = saved(activity, 7);
        // The saved bitmap is drawn from the whole container, so it has the container's width.
        assertEquals(binding.flFrameContainer.getWidth(), framed.getWidth());
        // (20, 20) lies inside the 30-pixel margin and shows the frame colour; the centre shows
        // the picture.
        assertEquals(0xFFE12D2D, framed.getPixel(20, 20));
        assertNotEquals(0xFFE12D2D, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
    }

    @Test
    public void mosaicStrokeChangesPixelsUndoRemovesItAndSaves() throws Exception {
        MosaicActivity.tmpPath = path;
        MosaicActivity activity = Robolectric.buildActivity(MosaicActivity.class).setup().get();
        ActivityMosaicBinding binding = activity.mDataBinding;
        // Lets the picture load and the view be laid out before its bitmap is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MosaicView mosaic = binding.mosaicView;
        Bitmap before = mosaic.getImageBitmap();

        binding.seekbarMosaic.setProgress(30);
        // The seek bar's progress becomes the brush size directly.
        assertEquals(30, mosaic.paintSize);
        float cx = mosaic.getWidth() / 2f, cy = mosaic.getHeight() / 2f;
        // An 80-pixel drag through the centre records one stroke and changes the bitmap.
        drag(mosaic, cx - 40, cy, cx + 40, cy);
        assertEquals(1, mosaic.strokes.size());
        assertFalse(mosaic.getImageBitmap().sameAs(before));

        // Undo removes the stroke and brings back the original pixels.
        binding.ivMosaic.performClick();
        assertEquals(0, mosaic.strokes.size());
        assertTrue(mosaic.getImageBitmap().sameAs(before));

        drag(mosaic, cx - 40, cy, cx + 40, cy);
        binding.ivSave.performClick();
        // The save after a fresh stroke carries the changed bitmap with type 8.
        assertFalse(saved(activity, 8).sameAs(before));
    }

    @Test
    public void trimFailureIsToldAndOpensNothing() {
        VideoTailorActivity.tmpVideoUrl = "/missing.mp4";
        VideoTailorActivity.tmpVideoTime = "00:00:10";
        VideoTailorActivity activity = Robolectric.buildActivity(VideoTailorActivity.class).setup().get();
        File kept = new File(activity.getCacheDir(), "kept.mp4");
        // The source file does not exist, so the clip fails and the listener receives the output
        // path together with 21.
        VideoEditor.INSTANCE.clip("/missing.mp4", 0, 5000, new ItemClickListener(activity, kept.getPath(), 21));
        shadowOf(Looper.getMainLooper()).idle();
        // the utility library's toast shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // A failed trim shows its message, starts no screen and leaves no output file.
        assertEquals("视频裁剪失败", toast.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(kept.exists());
    }
}
