// Stand-in for the streaming library's view callback type (not served here).
package viewing;

public interface ViewListener {
}
