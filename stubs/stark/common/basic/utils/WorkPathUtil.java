// Stand-in for the maker's base library (not served): paths in the app's work folder.
package stark.common.basic.utils;

public class WorkPathUtil {

    /** A new .jpg path in the work folder's /work directory. */
    public static String generateJpgFilePath() {
        return FileUtil.generateFilePath("/work", ".jpg");
    }
}
