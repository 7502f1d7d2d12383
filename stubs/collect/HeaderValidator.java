// Stand-in for the streaming library's header checks (not served here).
package collect;

public final class HeaderValidator {

    /** Refuses an empty name, and a name or value that would break the request's line framing. */
    public static void validate(String name, String value) {
        if (name.isEmpty() || (name + value).indexOf('\r') >= 0 || (name + value).indexOf('\n') >= 0) {
            throw new IllegalArgumentException("invalid header: " + name);
        }
    }
}
