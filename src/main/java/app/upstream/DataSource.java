package app.upstream;

import java.io.IOException;

/**
 * A source of media data that holds its resources until closed.
 */
public interface DataSource {

    /**
     * Releases the resources held; this may fail with an IOException.
     */
    void close() throws IOException;
}
