// Stand-in for the streaming library's selected-track info (not served here).
package extract;

public class TrackInfo {
}
