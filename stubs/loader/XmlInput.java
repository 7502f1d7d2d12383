// Stand-in for the streaming library's loaded XML input (not served here).
package loader;

import java.io.FilterInputStream;
import java.io.InputStream;

public class XmlInput extends FilterInputStream {
    public XmlInput(InputStream in) {
        super(in);
    }
}
