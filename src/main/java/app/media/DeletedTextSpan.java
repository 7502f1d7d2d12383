package app.media;

/**
 * Marks text that OpenIdHolder.getCues cuts from a cue once every style is applied. Cutting it
 * earlier would shift the offsets the timed-text nodes recorded.
 */
public final class DeletedTextSpan {
}
