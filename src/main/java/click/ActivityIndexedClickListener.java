package click;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the viewer screens; the index tells the screen (4 SeePictureActivity, 5
 * SeeVideoActivity), and for both the click is the back button, which closes the viewer.
 */
public class ActivityIndexedClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public ActivityIndexedClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Closes the viewer whatever the index; the screen below it on the back stack shows again.
        activity.finish();
    }
}
