/*
 * Holds one subtitle text style, where every attribute has an unset marker: -1 for ints, null for
 * objects, Float.MAX_VALUE for sizeLimit and a false flag for colors. mergeFrom fills unset
 * attributes from another style, so mergeStyles can layer styles and the first value set wins.
 */
package app.media;

import android.text.Layout;

public final class TextStyle {

  public int fontColor;
  /**
   * Uses a flag rather than a marker, since any int is a valid color.
   */
  public boolean hasFontColor;
  public int backgroundColor;
  public boolean hasBackgroundColor;
  /**
   * -1 marks an int attribute as unset, and mergeFrom relies on it.
   */
  public int bold = -1;
  public int italic = -1;
  public int underline = -1;
  public int strikethrough = -1;
  public int sizeUnit = -1;
  public int rubyPosition = -1;
  public int combineMode = -1;
  public int writingMode = -1;
  public String fontFamily;
  public Layout.Alignment alignment;
  public Layout.Alignment lineAlignment;
  public TextAnnotation rubyAnnotation;
  public float fontSizeValue;
  /**
   * Float.MAX_VALUE marks the limit as unset.
   */
  public float sizeLimit = Float.MAX_VALUE;
  public String language;

    // Copies every attribute that is still unset here from the given style.
    public final void mergeFrom(TextStyle chainedStyle) {
      // A null source changes nothing.
      if (chainedStyle != null) {
        // A color is copied only when the source really has one, so the flag stays false
        // otherwise.
        if (!this.hasFontColor && chainedStyle.hasFontColor) {
          this.fontColor = chainedStyle.fontColor;
          this.hasFontColor = true;
        }

        // Int fields are copied even when the source is -1 as well, which leaves them unset.
        if (this.underline == -1) {
          this.underline = chainedStyle.underline;
        }

        if (this.strikethrough == -1) {
          this.strikethrough = chainedStyle.strikethrough;
        }

        if (this.fontFamily == null) {
          this.fontFamily = chainedStyle.fontFamily;
        }

        if (this.bold == -1) {
          this.bold = chainedStyle.bold;
        }

        if (this.italic == -1) {
          this.italic = chainedStyle.italic;
        }

        if (this.combineMode == -1) {
          this.combineMode = chainedStyle.combineMode;
        }

        if (this.alignment == null) {
          this.alignment = chainedStyle.alignment;
        }

        if (this.lineAlignment == null) {
          this.lineAlignment = chainedStyle.lineAlignment;
        }

        if (this.writingMode == -1) {
          this.writingMode = chainedStyle.writingMode;
        }

        // Unit and value move together so the value always matches its unit; an unset unit takes
        // the source's unit and value, replacing any value already set here.
        if (this.sizeUnit == -1) {
          this.sizeUnit = chainedStyle.sizeUnit;
          this.fontSizeValue = chainedStyle.fontSizeValue;
        }

        if (this.rubyAnnotation == null) {
          this.rubyAnnotation = chainedStyle.rubyAnnotation;
        }

        if (this.sizeLimit == Float.MAX_VALUE) {
          this.sizeLimit = chainedStyle.sizeLimit;
        }

        if (!this.hasBackgroundColor && chainedStyle.hasBackgroundColor) {
          this.backgroundColor = chainedStyle.backgroundColor;
          this.hasBackgroundColor = true;
        }

        if (this.rubyPosition == -1 && chainedStyle.rubyPosition != -1) {
          this.rubyPosition = chainedStyle.rubyPosition;
        }

        if (this.language == null) {
          this.language = chainedStyle.language;
        }

      }
    }

}
