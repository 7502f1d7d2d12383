/*
 * Holds the save-video screen's six views in public final fields, each assigned once in the
 * constructor and read directly by callers. Playback goes through a standard VideoView, and three
 * ImageView actions sit between the container and the back text.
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

/**
 * Base binding for the save-video screen.
 */
public abstract class ActivitySaveVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Container;
    @NonNull
    public final ImageView ivSaveAlbum;
    @NonNull
    public final ImageView ivSavePrivate;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final VideoView videoView;

    public ActivitySaveVideoBinding(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
        ImageView ivSaveAlbum, ImageView ivSavePrivate, ImageView ivShare, TextView tvBack, VideoView videoView) {
        // Passing 0 local fields means this binding observes nothing on its own, and the Object
        // cast picks the untyped-component base constructor.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivSaveAlbum = ivSaveAlbum;
        // The three ImageView parameters arrive in a fixed order that the compiler cannot check; a
        // reordered call would put each listener on the wrong icon.
        this.ivSavePrivate = ivSavePrivate;
        this.ivShare = ivShare;
        this.tvBack = tvBack;
        this.videoView = videoView;
    }
}
