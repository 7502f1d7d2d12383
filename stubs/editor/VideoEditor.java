// Stand-in for the maker's video engine (not served). Without an engine it cannot cut, so clip
// writes the whole source to a new .mp4 in the temp directory, reporting the copied share as its
// progress, then the output path; a source it cannot read is reported as a failure.
package editor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.CallbackListener;

public class VideoEditor {

    public static final VideoEditor INSTANCE = new VideoEditor();

    public void clip(String srcPath, long startTime, long endTime, CallbackListener listener) {
        File src = new File(srcPath == null ? "" : srcPath);
        if (!src.isFile() || !src.canRead()) {
            listener.onFailure();
            return;
        }
        File out;
        try {
            out = File.createTempFile("clip", ".mp4");
            try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
                long total = Math.max(1, src.length());
                long done = 0;
                int percent = 0;
                byte[] buffer = new byte[64 * 1024];
                int len;
                listener.onProgress(0);
                while ((len = in.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    done += len;
                    if ((int) (done * 100 / total) != percent) {
                        percent = (int) (done * 100 / total);
                        listener.onProgress(percent);
                    }
                }
            }
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess(out.getAbsolutePath());
    }
}
