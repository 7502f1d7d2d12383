/*
 * Maps layout tags to layout ids. The map is left empty, so every lookup misses.
 */
package stark.vlist.base;

import java.util.HashMap;

public abstract class LayoutIdMap {
  public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

}
