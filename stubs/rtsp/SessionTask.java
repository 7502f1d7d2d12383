// Stand-in for the streaming library's session task (not served here).
package rtsp;

/** Work posted to a session's handler: 1 marks it ready, 0 paused. */
public class SessionTask implements Runnable {
    private final Session session;
    private final int what;

    public SessionTask(Session session, int what) {
        this.session = session;
        this.what = what;
    }

    @Override
    public void run() {
        if (what == 1) {
            session.ready = true;
        } else {
            session.paused = true;
        }
    }
}
