// Stand-in for the player's description of a media period (internal to the player library); results only carry it.
package player;

public final class MediaPeriodInfo {
}
