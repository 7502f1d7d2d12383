package app.text;

import android.graphics.Color;
import android.text.Layout;

/**
 * Collects a text cue while a timed-text tree is walked; build() gives the Cue. Unset values are
 * -Float.MAX_VALUE and Integer.MIN_VALUE as in Cue.
 */
public final class CueBuilder {

    /**
     * TimedTextNode casts this to SpannableStringBuilder, so only that type may be put here while
     * a tree is walked.
     */
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Bitmap, position anchor and bitmap height stay unset, and the window colour is not marked as
     * set.
     */
    public Cue build() {
        // Black is the window colour when none is set.
        return new Cue(text, textAlignment, multiRowAlignment, null, line, lineType, lineAnchor,
            position, Integer.MIN_VALUE, textSizeType, textSize, size, -Float.MAX_VALUE, false,
            Color.BLACK, verticalType, 0.0F);
    }
}
