// Stand-in for the streaming library's refresh callback type (not served here).
package refresh;

public interface RefreshListener {
}
