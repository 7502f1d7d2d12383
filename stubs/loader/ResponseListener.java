// Stand-in for the streaming library's response callback type (not served here).
package loader;

public interface ResponseListener {
}
