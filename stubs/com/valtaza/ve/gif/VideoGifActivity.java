// Stand-in for the maker's video-editor library (not served here): the GIF screen.
package com.valtaza.ve.gif;

import android.app.Activity;

public class VideoGifActivity extends Activity {
    public boolean hasReqRet;
    public boolean dialogShown;
    public int progress;
    public String failure;

    public void onEditProgress(int progress) {
        dialogShown = true;
        this.progress = progress;
    }

    public void onEditFailure(String code, String message) {
        dismissDialog();
        failure = message;
    }

    public void dismissDialog() {
        dialogShown = false;
    }
}
