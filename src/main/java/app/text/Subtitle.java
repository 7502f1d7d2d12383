package app.text;

import java.util.List;

/**
 * Cues over time: the sorted times at which the shown cues change, and the cues shown at a time.
 */
public interface Subtitle {

    // Index of the first event time after timeUs, or -1 when there is none.
    int getNextEventTimeIndex(long timeUs);

    List<Cue> getCues(long timeUs);

    /**
     * index runs from 0 to getEventTimeCount() - 1.
     */
    long getEventTime(int index);

    int getEventTimeCount();
}
