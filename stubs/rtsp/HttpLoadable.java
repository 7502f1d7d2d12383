// Stand-in for the streaming library's HTTP loadable (not served here).
package rtsp;

import loader.Loadable;

public class HttpLoadable implements Loadable {
}
