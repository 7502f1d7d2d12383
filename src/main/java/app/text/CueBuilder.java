package app.text;

import android.text.Layout;

/**
 * Collects a text cue while a timed-text tree is walked; build() gives the Cue. Unset values are
 * -Float.MAX_VALUE and Integer.MIN_VALUE as in Cue.
 */
public final class CueBuilder {

    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = -3.4028235E38F;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38F;
    public float size = -3.4028235E38F;
    public float textSize = -3.4028235E38F;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        // Black is the window colour when none is set.
        return new Cue(text, textAlignment, multiRowAlignment, null, line, lineType, lineAnchor,
            position, Integer.MIN_VALUE, textSizeType, textSize, size, -3.4028235E38F, false,
            -16777216, verticalType, 0.0F);
    }
}
