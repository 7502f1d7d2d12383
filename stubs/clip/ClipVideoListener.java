// Stand-in for the track view library's slider listener (com.banshengyanyu.bottomtrackviewlib, not
// served). Each callback gets the video duration, the selected start and end, the play position and
// how far the slider moved, all in milliseconds.
package clip;

public interface ClipVideoListener {

    void splitFirstSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void splitSecondSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void clipLeftSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void clipRightSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void cropFirstLeftSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void cropFirstRightSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void cropSecondLeftSliderChange(long duration, long startTime, long endTime, long position, long offset);

    void cropSecondRightSliderChange(long duration, long startTime, long endTime, long position, long offset);
}
