// Stand-in for the streaming library's pause callback (not served here).
package events;

public interface PauseListener {
    void onPause();
}
