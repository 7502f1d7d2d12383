// Stand-in for the maker's video-editor library (not served here): the extract-audio screen.
package com.valtaza.ve.audio;

import android.app.Activity;

public class VideoExtractAudioActivity extends Activity {
    public boolean hasReqRet;
    public String dialogText;

    public void showDialog(String text) {
        dialogText = text;
    }

    public void dismissDialog() {
        dialogText = null;
    }
}
