// Stand-in for the streaming library's track list (not served here).
package collect;

import java.util.ArrayList;
import java.util.List;

/** The track descriptions of a session's manifest. */
public class TrackList {
    public final int count;
    private final List<Object> items;

    public TrackList(List<?> items) {
        this.items = new ArrayList<>(items);
        this.count = items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
