package stark.vlist.gsy;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The row's player: a GSY player with a cover picture. After three starts the next one asks
 * first; the dialog's button goes on through the stat event (StatClickListener), which resets the
 * count.
 */
public class VListJzvdStd extends StandardGSYVideoPlayer {
    // Starts since the last stat event, counted over all rows.
    public static int clickCount;

    public VListJzvdStd(Context context) {
        super(context);
    }

    public VListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture at url as the cover, and res while it loads or if it fails.
     */
    public void loadCoverImage(String url, int res) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading through the application context means Glide does not stop the load when the
        // activity stops.
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(res).error(res).into(cover);
        setThumbImageView(cover);
    }

    @Override
    public void clickStartIcon() {
        // Only a start from idle counts; pause and resume do not.
        if (getCurrentState() == CURRENT_STATE_NORMAL) {
            // After three counted starts, the fourth waits on the dialog. clickCount is not raised
            // here.
            if (clickCount >= 3) {
                new AlertDialog.Builder(getContext())
                        .setMessage("已连续观看多个视频，是否继续播放？")
                        .setPositiveButton("继续", new StatClickListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                // Returning here keeps the player idle until the dialog's continue button acts.
                return;
            }
            clickCount++;
        }
        super.clickStartIcon();
    }

    /**
     * Leaves full screen once the back press or click that asked for it is done.
     */
    @Override
    public void clearFullscreenLayout() {
        post(new BackToNormalTask(this));
    }
}
