// Stand-in for the streaming library's filter item (not served here).
package effect;

public class FilterItem {
    public final String name;

    public FilterItem(String name) {
        this.name = name;
    }
}
