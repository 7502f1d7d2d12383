// Stand-in for the streaming library's select callback type (not served here).
package select;

public interface SelectListener {
}
