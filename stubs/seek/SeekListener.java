// Stand-in for the streaming library's seek callback type (not served here).
package seek;

public interface SeekListener {
}
