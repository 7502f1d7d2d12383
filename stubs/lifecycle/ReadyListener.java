// Stand-in for the streaming library's ready callback (not served here).
package lifecycle;

public interface ReadyListener {
    void onReady();
}
