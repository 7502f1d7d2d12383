// Stand-in for the streaming library's header multimap (not served here).
package collect;

import java.util.Collection;
import java.util.LinkedHashMap;

/** Header names to their values, in the order the names were first added. */
public class HeaderMap extends LinkedHashMap<String, Collection<String>> {
    public HeaderMap(int expectedNames) {
        super(expectedNames);
    }
}
