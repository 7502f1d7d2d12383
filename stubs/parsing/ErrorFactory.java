// Stand-in for the streaming library's parser error factory (not served here).
package parsing;

import java.io.IOException;

public final class ErrorFactory {

    /** A parse failure as the one error type that loaders report. */
    public static IOException create(String message, Throwable cause) {
        return new IOException(message != null ? message : String.valueOf(cause.getMessage()), cause);
    }
}
