// Stand-in for the streaming library's loadable (not served here).
package loader;

public interface Loadable {
}
