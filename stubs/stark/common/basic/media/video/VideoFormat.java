// Stand-in for the maker's base library (not served): video output formats of the video editor.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4, AVI, MOV, MKV
}
