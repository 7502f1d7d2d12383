/*
 * Static table mapping binding variable ids 0 and 1 to their names, filled at class load.
 */
package stark.vlist.gsy;

import android.util.SparseArray;

public abstract class BindingVariables {
    public static final SparseArray<String> variableNames;

    static {
        variableNames = new SparseArray<>(2);
        variableNames.put(0, "_all");
        variableNames.put(1, "vlModel");
    }
}
