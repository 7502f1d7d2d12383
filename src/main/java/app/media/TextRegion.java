package app.media;

/**
 * Where a timed-text region puts its cues: line and position as fractions of the viewport, size
 * and text size, and the vertical writing type (Integer.MIN_VALUE for horizontal).
 */
public final class TextRegion {

    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    /**
     * TimedTextNode reads this to allow horizontal-in-vertical runs only where it is not
     * Integer.MIN_VALUE.
     */
    public final int verticalType;

    public TextRegion(float position, float line, int lineType, int lineAnchor, float width,
        float height, int textSizeType, float textSize, int verticalType) {
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
