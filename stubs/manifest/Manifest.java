// Stand-in for the streaming library's XML manifest (not served here).
package manifest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A parsed XML manifest: its address, root tag and attributes, and the tags of its elements. */
public class Manifest {
    public final String uri;
    public final String rootTag;
    public final Map<String, String> attributes;
    public final List<String> elements = new ArrayList<>();

    public Manifest(String uri, String rootTag, Map<String, String> attributes) {
        this.uri = uri;
        this.rootTag = rootTag;
        this.attributes = attributes;
    }
}
