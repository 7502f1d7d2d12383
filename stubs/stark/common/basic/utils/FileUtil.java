// Stand-in for the maker's base library (not served): files in the app's work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    public static String generateFilePath(String folder, String ext) {
        return generateFilePath(folder, ext, null);
    }

    /**
     * A path in folder under the work folder (the app's files directory, on external storage when
     * there is one); the folder is created. The file is named name, or the
     * time when name is null; a number is added while that file exists.
     */
    public static String generateFilePath(String folder, String ext, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        if (name == null) {
            name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        }
        File file = new File(dir, name + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ext);
        }
        return file.getPath();
    }

    public static boolean removeFile(String path) {
        return FileUtils.delete(path);
    }
}
