// Stand-in for the zoomable image view library's display type (package imageview, not served).
package imageview;

/**
 * How ImageViewTouch places its picture: FIT_TO_SCREEN scales it up or down to fit the view,
 * FIT_IF_BIGGER (the default) only scales down a picture larger than the view.
 */
public enum ImageScaleType {
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
