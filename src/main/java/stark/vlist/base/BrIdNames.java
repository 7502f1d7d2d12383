/*
 * Maps binding variable ids to their names. Only id 0, "_all", is present.
 */
package stark.vlist.base;

import android.util.SparseArray;

public abstract class BrIdNames {
  public static final SparseArray<String> names = new SparseArray<String>(1);

  static {
    names.put(0, "_all");
  }

}
