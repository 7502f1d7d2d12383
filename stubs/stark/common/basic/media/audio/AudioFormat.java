// Stand-in for the maker's base library (not served): audio output formats of the video editor.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3, AAC, WAV, FLAC
}
