// Stand-in for the streaming library's argument checks (not served here).
package precondition;

public final class Checks {

    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}
