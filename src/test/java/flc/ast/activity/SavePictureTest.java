/*
 * Exercises the save screen with a 90 by 90 red bitmap placed in its static fields. Each of its
 * three buttons is checked by what it produces: files in the privateAlbum folder under the
 * external-first files path, image rows in the media store read back through their DATA column,
 * and the stream carried by the share intent. A provider registered under the media authority
 * before each test forwards queries, updates, file opens and inserts to Robolectric's own image
 * provider, but forces the MIME type on insert.
 */
package flc.ast.activity;

import static flc.ast.activity.PickPictureTest.assertToast;
import static flc.ast.activity.PickPictureTest.await;
import static flc.ast.activity.PickPictureTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import flc.ast.R;

/** The save screen writes the picture to the device album, the private album, or shares it. */
@RunWith(RobolectricTestRunner.class)
public class SavePictureTest {

    /** The device's media store takes the "image/*" the utility library writes; Robolectric's wants a real type. */
    public static final class Media extends ContentProvider {
        /**
         * Looked up while the wrapper is constructed, before setupContentProvider registers it
         * under the media authority, so this holds Robolectric's provider rather than the wrapper
         * itself.
         */
        final ContentProvider media = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media.query(u, p, s, a, o); }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return media.update(u, v, s, a); }
        public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException { return media.openFile(u, m); }

        public Uri insert(Uri u, ContentValues v) {
            // Overwrites whatever type the caller sent, so each inserted picture is recorded as
            // PNG.
            v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            return media.insert(u, v);
        }
    }

    @Before
    public void setUp() {
        // Runs before each test so every save in it goes through the wrapper under the media
        // authority.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    private static SavePictureActivity open(int type) {
        SavePictureActivity.tmpType = type;
        // The bitmap is static, so it is set before the activity is built. Ninety pixels split
        // evenly into three 30-pixel tiles for the nine-grid type.
        SavePictureActivity.tmpBitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        SavePictureActivity.tmpBitmap.eraseColor(Color.RED);
        return Robolectric.buildActivity(SavePictureActivity.class).setup().get();
    }

    private static File[] privateAlbum() {
        // listFiles returns null when the folder does not exist yet, for example before any
        // private save, and that case returns an empty array.
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), "privateAlbum").listFiles();
        return files == null ? new File[0] : files;
    }

    private static List<File> album() {
        List<File> files = new ArrayList<>();
        // Reads the file path of each image row through the DATA column; try-with-resources closes
        // the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    /** Red within the loss of a JPEG. */
    private static boolean red(File file) {
        // Samples a pixel 10 in from the corner. For example, a pixel of 250, 3, 2 passes, while a
        // black or white one fails.
        int pixel = BitmapFactory.decodeFile(file.getPath()).getPixel(10, 10);
        return Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16;
    }

    @Test
    public void savesToAlbumAndPrivateAlbumAndShares() throws InterruptedException {
        SavePictureActivity activity = open(1);
        activity.mDataBinding.ivSavePrivate.performClick();
        String added = activity.getString(R.string.add_album_success);
        // Files are counted only after the success toast appears, and the test polls for that
        // toast because it may show later than the click.
        await(() -> added.equals(toast()));
        assertEquals(1, privateAlbum().length);
        assertTrue(red(privateAlbum()[0]));

        activity.mDataBinding.ivSaveAlbum.performClick();
        // The album save is taken as finished once the latest dialog is no longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, album().size());
        assertTrue(red(album().get(0)));

        activity.mDataBinding.ivShare.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent wraps the send intent in its EXTRA_INTENT extra. The stream URI's
        // path must name a readable file holding the red picture.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(red(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())));
    }

    @Test
    public void nineGridSavesNineTiles() {
        // Type 6 cuts the 90-pixel square into a 3 by 3 grid, so nine files of width 90 / 3 = 30
        // are expected.
        SavePictureActivity activity = open(6);
        // Unlike the first test, nothing is awaited here: the counts are read straight after each
        // click.
        activity.mDataBinding.ivSavePrivate.performClick();
        assertEquals(9, privateAlbum().length);
        assertEquals(30, BitmapFactory.decodeFile(privateAlbum()[0].getPath()).getWidth());
        activity.mDataBinding.ivSaveAlbum.performClick();
        assertEquals(9, album().size());
        assertToast(R.string.save_success);
    }
}
