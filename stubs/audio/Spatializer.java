// Stand-in for the player library's spatializer wrapper (internal to it).
package audio;

/** Whether the device's spatializer can render immersive audio at all. */
public final class Spatializer {
    public final boolean supported;

    public Spatializer(android.media.Spatializer spatializer) {
        this.supported = spatializer.getImmersiveAudioLevel() != android.media.Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }
}
