package app.media;

/**
 * Ruby role of a styled run. A plain cue cannot show an annotation beside its base, so annotation
 * text and its delimiters are cut from the cue and the base text stays.
 */
public enum TextAnnotation {
    /**
     * Only TEXT and DELIMITER runs are marked for deletion; BASE text stays.
     */
    BASE, TEXT, DELIMITER
}
