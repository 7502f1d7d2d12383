// Stand-in for the streaming library's buffer map (not served here).
package cache;

import java.util.LinkedHashMap;

/** A map that keeps its entries in insertion or access order. */
public class Buffer extends LinkedHashMap<Object, Object> {
    public Buffer(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
