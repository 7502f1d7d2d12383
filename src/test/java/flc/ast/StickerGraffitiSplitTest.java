/*
 * Runs the sticker, graffiti and long-picture editors on real bitmaps with native graphics and
 * checks the pixels of what each one hands to the save screen. Source pictures are solid-colour
 * PNGs written to the cache directory. The editors load them off the main thread, so waitFor
 * advances both real time and the looper until the image or result appears. Touches are given in
 * picture coordinates and mapped through the image view's matrix, so a drag lands on the same
 * picture pixels whatever scale the view shows. Each save is observed by saved, which reads the
 * static bitmap and type that SavePictureActivity receives.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.SavePictureActivity;
import flc.ast.activity.SplitActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.adapter.GraffitiBitmapAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityGraffitiBinding;
import flc.ast.databinding.ActivitySplitBinding;
import flc.ast.databinding.ActivityStickerBinding;
import flc.ast.databinding.ItemGraffitiColorBinding;

/** Sticker, graffiti and long picture on real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerGraffitiSplitTest {
    /**
     * Expected pixel colours of the first two sticker items and of the first bitmap brush as they
     * appear in the saved picture.
     */
    private static final int STICKER_1 = 0xFFE53935;
    private static final int STICKER_2 = 0xFFFB8C00;
    private static final int BRUSH_1 = 0xFFF44336;

    /**
     * Fills a width by height bitmap with one colour and writes it as PNG at quality 100, which is
     * lossless, so the editors decode exactly that colour back; returns the file's path.
     */
    private static String picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Runs up to 500 rounds, each sleeping 10 ms of real time for background threads and then
     * advancing the main looper 20 ms to run what they posted. The final assert fails the test if
     * the condition never became true, after about 5 seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Peeking waits without consuming the intent, then getNextStartedActivity consumes it; in
     * these tests type 2 comes from stickers, 3 from graffiti and 5 from the long picture.
     */
    private static Bitmap saved(Activity activity, int type) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SavePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(type, SavePictureActivity.tmpType);
        return SavePictureActivity.tmpBitmap;
    }

    /** Taps the list row as a user would. */
    private static void tap(RecyclerView list, int position) {
        // Idling first lets the adapter's posted updates bind the rows; the row must be attached,
        // or findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Where picture pixel (x, y) shows in the view. */
    private static float[] onView(ImageViewTouch image, float x, float y) {
        // mapPoints overwrites p in place; for example, with a matrix that scales by 2 and shifts
        // x by 40, picture point (50, 50) becomes view point (140, 100).
        float[] p = {x, y};
        image.getImageViewMatrix().mapPoints(p);
        return p;
    }

    private static void drag(View view, float[] from, float[] to) {
        // One move between down and up makes a straight drag from the first point to the second.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to[0], to[1], 0));
    }

    private static ActivityStickerBinding openSticker(StickerActivity[] out) throws Exception {
        // The static path is set before the build so the activity has it during setup; the array
        // hands the activity back to the caller along with its binding.
        StickerActivity.tmpPath = picture("sticker.png", 100, 100, Color.WHITE);
        out[0] = Robolectric.buildActivity(StickerActivity.class).setup().get();
        ActivityStickerBinding binding = out[0].mDataBinding;
        // The picture loads asynchronously, so the editor is usable only once the image view holds
        // a drawable.
        waitFor(() -> binding.ivImage.getDrawable() != null);
        return binding;
    }

    @Test
    public void stickerAddedAndSavedChangesThePixelsWhereItLies() throws Exception {
        StickerActivity[] activity = new StickerActivity[1];
        ActivityStickerBinding binding = openSticker(activity);
        // The sticker list offers seven items; tapping the first adds exactly one sticker to the
        // view's bank.
        assertEquals(7, binding.rvSticker.getAdapter().getItemCount());

        tap(binding.rvSticker, 0);
        assertEquals(1, binding.stickerView.getBank().size());
        binding.btnStickerSave.performClick();
        Bitmap out = saved(activity[0], 2);
        // The saved picture keeps the source's 100-pixel width rather than the view's size.
        assertEquals(100, out.getWidth());
        // Added in the middle of the view, which shows the middle of the picture.
        assertEquals(STICKER_1, out.getPixel(50, 50));
        // A corner pixel far from the centred sticker stays white, so the sticker is drawn only
        // where it lies.
        assertEquals(Color.WHITE, out.getPixel(3, 3));
    }

    @Test
    public void stickersMoveStackAndTheListMarksTheLastPick() throws Exception {
        StickerActivity[] activity = new StickerActivity[1];
        ActivityStickerBinding binding = openSticker(activity);
        tap(binding.rvSticker, 0);
        // Dragging off the stickers moves none; dragging the sticker carries it left.
        drag(binding.stickerView, onView(binding.ivImage, 3, 3), onView(binding.ivImage, 3, 60));
        // The 25-pixel move leaves the first sticker centred near picture (25, 50), which is why
        // pixel (22, 50) shows it below.
        drag(binding.stickerView, onView(binding.ivImage, 50, 50), onView(binding.ivImage, 25, 50));
        tap(binding.rvSticker, 1);
        // Each tap adds another sticker, so two taps on item 1 make three in all, and only the
        // last picked item is marked enabled.
        tap(binding.rvSticker, 1);
        StickerAdapter adapter = (StickerAdapter) binding.rvSticker.getAdapter();
        assertFalse(adapter.getItem(0).enabled);
        assertTrue(adapter.getItem(1).enabled);
        assertEquals(3, binding.stickerView.getBank().size());

        binding.btnStickerSave.performClick();
        Bitmap out = saved(activity[0], 2);
        // Pixel (22, 50) lies on the moved first sticker, (50, 50) shows the item 1 stickers added
        // at the centre, and the corner is still untouched.
        assertEquals(STICKER_1, out.getPixel(22, 50));
        assertEquals(STICKER_2, out.getPixel(50, 50));
        assertEquals(Color.WHITE, out.getPixel(3, 3));
    }

    private static ActivityGraffitiBinding openGraffiti(GraffitiActivity[] out) throws Exception {
        GraffitiActivity.tmpPath = picture("graffiti.png", 100, 100, Color.WHITE);
        out[0] = Robolectric.buildActivity(GraffitiActivity.class).setup().get();
        ActivityGraffitiBinding binding = out[0].mDataBinding;
        waitFor(() -> binding.ivImage.getDrawable() != null);
        return binding;
    }

    /**
     * Draws a horizontal stroke at row y from picture x 10 to x 90.
     */
    private static void line(ActivityGraffitiBinding binding, int y) {
        drag(binding.graffitiView, onView(binding.ivImage, 10, y), onView(binding.ivImage, 90, y));
    }

    @Test
    public void graffitiStrokeInAColourIsBakedIn() throws Exception {
        GraffitiActivity[] activity = new GraffitiActivity[1];
        ActivityGraffitiBinding binding = openGraffiti(activity);
        // Twelve colours are offered; the first stroke uses the default colour, which the save
        // shows as black, and the second uses item 3.
        assertEquals(12, binding.rvGraffitiColor.getAdapter().getItemCount());
        line(binding, 20);
        tap(binding.rvGraffitiColor, 3);
        line(binding, 50);

        binding.ivGraffitiSave.performClick();
        Bitmap out = saved(activity[0], 3);
        // Row 20 holds the default-colour stroke and row 50 the item 3 colour; row 80 was never
        // drawn on, and x 5 lies left of where the strokes start at 10.
        assertEquals(Color.BLACK, out.getPixel(50, 20));
        assertEquals(0xFFE12D2D, out.getPixel(50, 50));
        assertEquals(Color.WHITE, out.getPixel(50, 80));
        assertEquals(Color.WHITE, out.getPixel(5, 50));
        // A rebind with no item keeps the row.
        ItemGraffitiColorBinding row = DataBindingUtil.getBinding(binding.rvGraffitiColor.getChildAt(0));
        // invalidateAll marks every binding dirty and executePendingBindings runs them at once, so
        // the row layout's expressions are evaluated with a null item.
        row.mItem = null;
        row.invalidateAll();
        row.executePendingBindings();
    }

    @Test
    public void bitmapBrushEraserAndAPickTurningTheEraserOff() throws Exception {
        GraffitiActivity[] activity = new GraffitiActivity[1];
        ActivityGraffitiBinding binding = openGraffiti(activity);
        binding.tvGraffitiBitmap.performClick();
        // The bitmap tab swaps which list is visible: the colours are hidden and the bitmap
        // brushes shown.
        assertEquals(View.GONE, binding.rvGraffitiColor.getVisibility());
        assertEquals(View.VISIBLE, binding.rvGraffitiBitmap.getVisibility());
        tap(binding.rvGraffitiBitmap, 0);
        // Rows 30 and 70 are painted with the first bitmap brush; only row 70 is erased next.
        line(binding, 30);
        line(binding, 70);

        binding.tvGraffitiEraser.performClick();
        assertTrue(binding.tvGraffitiEraser.isSelected());
        // With the eraser on, the same stroke over row 70 erases it back to the white picture.
        line(binding, 70);
        // A pick paints again and leaves the eraser off; the next tap turns it on.
        tap(binding.rvGraffitiBitmap, 1);
        GraffitiBitmapAdapter adapter = (GraffitiBitmapAdapter) binding.rvGraffitiBitmap.getAdapter();
        assertFalse(adapter.getItem(0).enabled);
        assertTrue(adapter.getItem(1).enabled);
        assertFalse(binding.tvGraffitiEraser.isSelected());
        // Turning the eraser on again without drawing changes no strokes, so the save still shows
        // row 30 painted and row 70 white.
        binding.tvGraffitiEraser.performClick();
        assertTrue(binding.tvGraffitiEraser.isSelected());

        binding.ivGraffitiSave.performClick();
        Bitmap out = saved(activity[0], 3);
        assertEquals(BRUSH_1, out.getPixel(50, 30));
        assertEquals(Color.WHITE, out.getPixel(50, 70));
    }

    /** Opens the long-picture screen as the picture picker does. */
    private static SplitActivity openSplit(String... paths) throws Exception {
        // start is called from a bare Activity; the path list and flag go into the intent it
        // builds, and that intent then creates SplitActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BasePinChangTuActivity.start(from, SplitActivity.class, new ArrayList<>(Arrays.asList(paths)), true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), intent.getComponent().getClassName());
        SplitActivity activity = Robolectric.buildActivity(SplitActivity.class, intent).setup().get();
        // The joined bitmap is built asynchronously, so the screen is ready only once mRetBmp is
        // set.
        waitFor(() -> activity.mRetBmp != null);
        return activity;
    }

    @Test
    public void longPictureJoinsTwoPicturesAtOneWidthAndSavesIt() throws Exception {
        SplitActivity activity = openSplit(picture("top.png", 60, 40, Color.RED), picture("bottom.png", 60, 80, Color.BLUE));
        Bitmap joined = activity.mRetBmp;
        // Both sources are 60 wide, so they join without scaling: rows 0 to 39 come from the red
        // 40-row picture and rows 40 to 119 from the blue 80-row one, making row 39 the last red
        // row and row 40 the first blue.
        assertEquals(60, joined.getWidth());
        assertEquals(120, joined.getHeight());
        assertEquals(Color.RED, joined.getPixel(30, 39));
        assertEquals(Color.BLUE, joined.getPixel(30, 40));
        // The scale view shows the joined bitmap at its 60-pixel source width.
        assertEquals(60, activity.getScaleImageView().getSWidth());

        ((ActivitySplitBinding) activity.mDataBinding).textView.performClick();
        // The save screen receives the same bitmap instance the activity built, not a copy.
        assertSame(joined, saved(activity, 5));
    }

    @Test
    public void longPictureScalesLaterPicturesToTheFirstWidth() throws Exception {
        SplitActivity activity = openSplit(picture("wide.png", 80, 20, Color.RED),
                picture("narrow.png", 40, 30, Color.GREEN), picture("last.png", 160, 40, Color.BLUE));
        // 20 + 30 * 2 + 40 / 2 rows at the first picture's width.
        assertEquals(80, activity.mRetBmp.getWidth());
        assertEquals(100, activity.mRetBmp.getHeight());
        // The first picture fills rows 0 to 19, the green one doubled fills rows 20 to 79 and the
        // blue one halved fills rows 80 to 99, so row 50 is green and row 90 blue.
        assertEquals(Color.GREEN, activity.mRetBmp.getPixel(40, 50));
        assertEquals(Color.BLUE, activity.mRetBmp.getPixel(40, 90));
    }
}
