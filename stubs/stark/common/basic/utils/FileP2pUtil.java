// Stand-in for the maker's base library (not served): copies an app-private file to public storage.
package stark.common.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /**
     * Copies the video into the device's movies through MediaStore, or into the public Movies folder
     * where MediaStore takes none; the new file's Uri, or null when the copy fails.
     */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        try (InputStream in = new FileInputStream(src)) {
            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream out;
            if (uri != null) {
                out = context.getContentResolver().openOutputStream(uri);
            } else {
                File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
                dest.getParentFile().mkdirs();
                uri = Uri.fromFile(dest);
                out = new FileOutputStream(dest);
            }
            try (OutputStream o = out) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    o.write(buf, 0, n);
                }
            }
            return uri;
        } catch (Exception e) {
            return null;
        }
    }
}
