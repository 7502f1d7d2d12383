// Stand-in for the streaming library's selection callback type (not served here).
package selection;

public interface SelectionListener {
}
