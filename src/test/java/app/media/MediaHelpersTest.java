/*
 * Robolectric tests of helpers statically imported from BitmapSplitter. The first test registers
 * fake activities for image intents in the shadow package manager, runs startImagePicker twice
 * from a created activity and inspects the chooser intent it started. The second checks duration
 * formatting, zoom level validation, dp conversion, closeQuietly and the observable in
 * ObservableHolder. Both work on the shared test application, whose package manager data and
 * display metrics they change.
 */
package app.media;

import static app.media.BitmapSplitter.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.provider.MediaStore;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import observer.ObservableHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a fake activity, named by pkg and name, as a match for intent, so package manager
     * queries for that intent find it; each call adds to the matches earlier calls registered.
     */
    private void resolves(Intent intent, String pkg, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = name;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void imagePickerOffersCameraAndGalleryInAChooser() {
        resolves(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "cam.app", "cam.app.Shoot");
        resolves(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), "pick.app", "pick.app.Pick");
        // A real created activity is needed so the intents it starts for a result can be read back
        // through its shadow.
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class).create().get();

        startImagePicker(activity);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker starts its chooser for a result with request code 200.
        assertEquals(200, started.requestCode);
        assertEquals("选择图片来源", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser's main intent is the PICK app registered above, aimed at the external images
        // collection.
        Intent target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("pick.app.Pick", target.getComponent().getClassName());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, target.getData());
        // The camera capture intent travels as the first extra initial intent and tells the camera
        // to write its photo to a file ending in pickImageResult.jpeg.
        Intent camera = (Intent) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith("pickImageResult.jpeg"));

        // GET_CONTENT apps go before PICK ones, less the documents UI; CAMERA declared, not granted, drops the camera.
        resolves(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "com.android.documentsui", "com.android.documentsui.DocumentsActivity");
        resolves(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "gallery.app", "gallery.app.Pick");
        // Declaring CAMERA in the package info without granting it makes isCameraPermissionMissing
        // report true.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions =
            new String[] {"android.permission.CAMERA"};
        assertTrue(isCameraPermissionMissing(activity));
        startImagePicker(activity);
        // Each start queues one more intent; getNextStartedActivityForResult takes the oldest, so
        // this reads the second picker start.
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("gallery.app.Pick", ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getComponent().getClassName());
        assertEquals(0, started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }

    @Test
    public void durationsZoomLevelsSizesClosingAndObservers() {
        // 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s, each field padded to two digits.
        assertEquals("01:02:05", formatDuration(3725000));
        // 360059000 ms is 360059 s, that is 100 h and 59 s: hours do not wrap at 24 and may take
        // more than two digits.
        assertEquals("100:00:59", formatDuration(360059000L));
        // Strictly increasing levels pass; an equal pair in either the first or the second
        // position throws IllegalArgumentException.
        validateZoomLevels(1, 2, 3);
        assertThrows(IllegalArgumentException.class, () -> validateZoomLevels(2, 2, 3));
        assertThrows(IllegalArgumentException.class, () -> validateZoomLevels(1, 3, 3));

        // At density 2.625, 10 dp is 26.25 px, which the helper returns as 26.
        app.getResources().getDisplayMetrics().density = 2.625f;
        assertEquals(26, dpToPx(app, 10));

        List<String> closed = new ArrayList<>();
        // A null closeable is ignored without throwing.
        closeQuietly(null);
        closeQuietly(() -> closed.add("ok"));
        // The IOException from close is swallowed, yet the closer still ran, as its entry in the
        // list shows.
        closeQuietly(() -> {
            closed.add("failed");
            throw new IOException("gone");
        });
        assertEquals(List.of("ok", "failed"), closed);

        // An empty anonymous subclass is enough to reach the observable field; notifyChanged calls
        // onChanged on each registered observer.
        ObservableHolder holder = new ObservableHolder() {};
        holder.dataSetObservable.registerObserver(new DataSetObserver() {
            public void onChanged() { closed.add("changed"); }
        });
        holder.dataSetObservable.notifyChanged();
        // Index 2 follows the two entries the closers added, since the same list records all three
        // events.
        assertEquals("changed", closed.get(2));
    }
}
