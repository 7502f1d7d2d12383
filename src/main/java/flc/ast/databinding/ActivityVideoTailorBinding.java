/*
 * Holds the video trim screen's seven views as public final fields assigned once in the
 * constructor. A ScrollClipVideoTrackView and a VideoView sit alongside play and start icons and
 * two TextViews, which callers read directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

/**
 * Base binding for the video trim screen.
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
    @NonNull
    public final ScrollClipVideoTrackView trackView;
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final TextView btnVideoTailorBack;
    @NonNull
    public final ImageView btnPlayVideo;
    @NonNull
    public final ImageView btnStartTailor;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * trackView comes before the container here, unlike the other bindings. btnPlayVideo and
     * btnStartTailor are adjacent ImageViews, and btnVideoTailorBack and tvVideoTime are both
     * TextViews, so misordered arguments of either pair still compile.
     */
    public ActivityVideoTailorBinding(DataBindingComponent bindingComponent, View root, ScrollClipVideoTrackView trackView,
        RelativeLayout event1Container, TextView btnVideoTailorBack, ImageView btnPlayVideo, ImageView btnStartTailor,
        TextView tvVideoTime, VideoView videoView) {
        // Passing 0 local fields means no observable is tracked; the Object cast selects the base
        // constructor with an untyped component.
        super((Object) bindingComponent, root, 0);
        this.trackView = trackView;
        this.event1Container = event1Container;
        this.btnVideoTailorBack = btnVideoTailorBack;
        this.btnPlayVideo = btnPlayVideo;
        this.btnStartTailor = btnStartTailor;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
