// Stand-in for the streaming library's filter callback type (not served here).
package effect;

public interface FilterListener {
}
